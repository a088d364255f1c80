/*
 * Lists the DataStructureUrl rows attached to a data structure, building on the persistence base
 * class NdarDaoHibernate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataStructureUrlDao;
import gov.nih.ndar.model.DataStructureUrl;

import java.util.List;

public class DataStructureUrlDaoHibernate extends NdarDaoHibernate<DataStructureUrl, Long> implements DataStructureUrlDao {

	public DataStructureUrlDaoHibernate() {
		super(DataStructureUrl.class);
	}

	public DataStructureUrlDaoHibernate(Class<DataStructureUrl> persistentClass) {
		super(persistentClass);
	}


	/**
	 * This function find the corresponding URL for the data structure
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureUrl> findUrlByDataStructure(long dsId)
	{
		// The query follows dsId as a mapped association to its id, so the filter compares the
		// linked data structure's key; a structure with no URLs gives an empty list.
		return getHibernateTemplate().find("from DataStructureUrl where dsId.id = ?", dsId);
	}
}
