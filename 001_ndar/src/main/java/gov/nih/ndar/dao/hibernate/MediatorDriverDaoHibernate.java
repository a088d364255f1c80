/*
 * Hibernate DAO for MediatorDriver records that adds nothing to the generic operations it
 * inherits.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorDriverDao;
import gov.nih.ndar.model.MediatorDriver;

public class MediatorDriverDaoHibernate extends GenericDaoHibernate<MediatorDriver,Long> implements MediatorDriverDao 
{
	public MediatorDriverDaoHibernate(Class<MediatorDriver> persistentClass) {
		super(persistentClass);
	}
}
