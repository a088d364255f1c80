/*
 * Reads QueryMetadata records through Hibernate. The no-argument constructor fixes the entity
 * class, while the other takes it from the caller.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.QueryMetadataDao;
import gov.nih.ndar.model.query.QueryMetadata;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("queryMetadataDao")
public class QueryMetadataDaoHibernate extends NdarDaoHibernate<QueryMetadata, Long> implements QueryMetadataDao {

    public QueryMetadataDaoHibernate(Class<QueryMetadata> persistentClass) {
        super(persistentClass);
    }

    public QueryMetadataDaoHibernate() {
        super(QueryMetadata.class);
    }

    @Override
    @SuppressWarnings("unchecked")
	public List<QueryMetadata> getAll() {
    	return getHibernateTemplate().find("from QueryMetadata");
    }

    /**
     * {@inheritDoc}
     * @see gov.nih.ndar.dao.QueryMetadataDao#getAll(int)
     */
    @Override
    public List<QueryMetadata> getAll(int status) {
    	// The int status is appended straight into the HQL, so status 2 yields
    	// "...queryMetadata.status=2". Only an integer can reach the query text this way.
    	return getHibernateTemplate().find("from QueryMetadata queryMetadata where queryMetadata.status=" + status);
    }
}
