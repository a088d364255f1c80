/*
 * Reads CollectionState rows through the Hibernate template inherited from GenericDaoHibernate,
 * and is registered as the Spring repository bean collectionStateDao. It either loads every row or
 * fetches one row by id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CollectionStateDao;
import gov.nih.ndar.model.CollectionState;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("collectionStateDao")
public class CollectionStateDaoHibernate extends GenericDaoHibernate<CollectionState, Long> implements CollectionStateDao
{	
	public CollectionStateDaoHibernate()
	{
		super(CollectionState.class);
	}
	
	public CollectionStateDaoHibernate(Class<CollectionState> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<CollectionState> getAllCollectionStates() {
		return getHibernateTemplate().loadAll(CollectionState.class);
	}

	@Override
	public CollectionState getCollectionStateById(Long id) {
		// Takes the first row of the id query, so an id with no row makes get(0) throw
		// IndexOutOfBoundsException instead of returning null.
		CollectionState state = (CollectionState) getHibernateTemplate().find("from CollectionState where id = ?", id).get(0);
		return state;
	}
}
