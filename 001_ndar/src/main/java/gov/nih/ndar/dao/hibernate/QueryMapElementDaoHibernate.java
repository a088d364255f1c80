/*
 * Lists the query map elements of one data structure, matched on the id of the dsId association
 * and sorted by ascending position.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.QueryMapElementDao;
import gov.nih.ndar.model.QueryMapElement;

import java.util.List;

public class QueryMapElementDaoHibernate extends GenericDaoHibernate<QueryMapElement, Long> implements QueryMapElementDao {
	
	public QueryMapElementDaoHibernate(Class<QueryMapElement> type) {
		super(type);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<QueryMapElement> getQueryElementListByDataStructure(long dsId) {
		
		return getHibernateTemplate().find("FROM QueryMapElement WHERE dsId.id = ? ORDER BY position", dsId);
	}
	
}
