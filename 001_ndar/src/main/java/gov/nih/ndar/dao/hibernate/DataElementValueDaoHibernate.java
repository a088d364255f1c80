/*
 * Gives DataElementValue the inherited generic Hibernate operations and adds no queries of its
 * own; the caller supplies the entity class at construction.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataElementValueDao;
import gov.nih.ndar.model.DataElementValue;

public class DataElementValueDaoHibernate extends GenericDaoHibernate<DataElementValue, Long> implements DataElementValueDao {

	public DataElementValueDaoHibernate(Class<DataElementValue> persistentClass) {
		super(persistentClass);
	}

}
