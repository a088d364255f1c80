/*
 * Hibernate DAO for MediatorDatabase records, registered as the mediatorDatabaseDao bean, with a
 * lookup by database name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorDatabaseDao;
import gov.nih.ndar.model.MediatorDatabase;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("mediatorDatabaseDao")
public class MediatorDatabaseDaoHibernate extends GenericDaoHibernate<MediatorDatabase,Long> implements MediatorDatabaseDao 
{
	public MediatorDatabaseDaoHibernate(Class<MediatorDatabase> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public MediatorDatabase getByName(String name)
	{
		// Returns the single record whose database field equals name, or null when none or several
		// match.
		List<MediatorDatabase> dbList = getHibernateTemplate().find("from MediatorDatabase mdb where mdb.database = ?", name);
		if(dbList.size() == 1) return dbList.get(0);
		return null;
		
	}
}
