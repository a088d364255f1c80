/*
 * Finds a DataStructureStatus by its name with a single HQL query.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataStructureStatusDao;
import gov.nih.ndar.model.DataStructureStatus;

import java.util.List;

public class DataStructureStatusDaoHibernate extends GenericDaoHibernate<DataStructureStatus, Long> implements DataStructureStatusDao{

	public DataStructureStatusDaoHibernate(Class<DataStructureStatus> persistentClass) {
		super(persistentClass);
	}

	@Override
	public DataStructureStatus getByName(String name)
	{
		// The name goes to LIKE unchanged, so any % or _ in it acts as a wildcard; the result is
		// null unless exactly one status matches.
		List<?> dssList = getHibernateTemplate().find("from DataStructureStatus dss where dss.dsStatusName like ?", name);
		if( dssList.size() == 1)
			return (DataStructureStatus)dssList.get(0);
		return null;
	}
}
