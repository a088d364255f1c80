/*
 * Looks up a Privilege by name or by id, returning the first matching row.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.PrivilegeDao;
import gov.nih.ndar.model.Privilege;

public class PrivilegeDaoHibernate extends GenericDaoHibernate<Privilege, Long> implements PrivilegeDao {
	public PrivilegeDaoHibernate(Class<Privilege> persistentClass) {
		super(persistentClass);
	}

	@Override	
	public Privilege getByName(String name)
		{
		// When no privilege has the name, get(0) throws IndexOutOfBoundsException instead of
		// returning null.
		return (Privilege) getHibernateTemplate().find("from Privilege where privilegeName=?", name).get(0); 
		} 
	
	@Override	
	public Privilege getById(Long id)
	{
	// Same empty-result behaviour as getByName, but for the id.
	return (Privilege) getHibernateTemplate().find("from Privilege where id=?", id).get(0); 
	}

}
