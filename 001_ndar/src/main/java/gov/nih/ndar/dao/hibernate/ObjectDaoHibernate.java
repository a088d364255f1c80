/*
 * Generic DAO bound to Object with Long keys.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ObjectDao;

public class ObjectDaoHibernate extends GenericDaoHibernate<Object, Long> implements ObjectDao {

	
	
	public ObjectDaoHibernate() {
		super(Object.class);
	}

 
}
