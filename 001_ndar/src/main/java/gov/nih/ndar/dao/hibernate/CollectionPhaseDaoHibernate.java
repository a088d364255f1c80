/*
 * Reads CollectionPhase entries through Hibernate, either all of them or one by id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CollectionPhaseDao;
import gov.nih.ndar.model.CollectionPhase;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("collectionPhaseDao")
public class CollectionPhaseDaoHibernate extends GenericDaoHibernate<CollectionPhase, Long>
		implements CollectionPhaseDao {
	
	public CollectionPhaseDaoHibernate() {
		super(CollectionPhase.class);
	}
	
	public CollectionPhaseDaoHibernate(Class<CollectionPhase> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	public List<CollectionPhase> getAllCollectionPhases() {
		// loadAll returns every CollectionPhase row without filtering or ordering.
		return getHibernateTemplate().loadAll(CollectionPhase.class);
	}
	
	@Override
	public CollectionPhase getCollectionPhaseById(Long id) {
		// get(0) takes the first match; when no row has this id, get(0) on the empty list throws
		// IndexOutOfBoundsException instead of returning null.
		return (CollectionPhase) getHibernateTemplate().find("from CollectionPhase where id = ?", id).get(0);
	}
}
