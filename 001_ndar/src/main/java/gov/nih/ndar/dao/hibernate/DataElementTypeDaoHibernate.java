/*
 * Looks up a DataElementType by its name for the dataElementTypeDao repository bean, and returns
 * null when the lookup does not find exactly one row.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataElementTypeDao;
import gov.nih.ndar.model.DataElementType;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("dataElementTypeDao")
public class DataElementTypeDaoHibernate extends GenericDaoHibernate<DataElementType, Long> implements DataElementTypeDao
{
	public DataElementTypeDaoHibernate(Class<DataElementType> persistentClass) {
		super(persistentClass);
	}


	/**
	 * Get a data element type by its name.
	 */
	@Override
	public DataElementType getByName(String name) {
		@SuppressWarnings("unchecked")
		List<DataElementType> matches = getHibernateTemplate().find("from DataElementType det where upper(det.deTypeName) = upper(?)", name);
		if(matches.size() == 1)
		{
			return matches.get(0);
		}
		return null;
	}
}
