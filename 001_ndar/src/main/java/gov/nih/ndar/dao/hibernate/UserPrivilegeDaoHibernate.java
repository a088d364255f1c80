/*
 * Hibernate DAO for UserPrivilege rows that link a user to a privilege with a status.
 * setUserPrivilege inserts through the inherited template. The finders select by user id,
 * optionally narrowed by status or by privilege id, and return the matching rows or the first
 * match.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.UserPrivilegeDao;
import gov.nih.ndar.model.UserPrivilege;

import java.util.List;

public class UserPrivilegeDaoHibernate extends GenericDaoHibernate<UserPrivilege, Long> implements
	UserPrivilegeDao {

  public UserPrivilegeDaoHibernate() {
    super(UserPrivilege.class);
  }

  /**
   * Constructor that takes in a class to see which type of entity to persist
   * 
   * @param domainClass
   *        the class type you'd like to persist
   */
  public UserPrivilegeDaoHibernate(Class<UserPrivilege> domainClass) {
    super(domainClass);
  }

  @Override
  public void setUserPrivilege(UserPrivilege userPrivilege) {
    // save inserts a new row and assigns its id, so passing an already persisted privilege creates
    // a second row rather than updating it.
    getHibernateTemplate().save(userPrivilege);
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<UserPrivilege> getPrivilegesForUser(Long userId) {
    return getHibernateTemplate().find("from UserPrivilege where user.id=?", userId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<UserPrivilege> getPrivilegesForUserByStatus(Long userId, String status) {
    // The user id is written into the query text and only status is a bound parameter.
    return getHibernateTemplate().find(
    	"from UserPrivilege where user.id=" + userId + " and status=?", 
    		new Object[] { status });
  }


 
  @Override
  @SuppressWarnings("unchecked")
  public UserPrivilege getPrivilegeByUserAndPrivilege(Long userId, Long privId) {

    // Both ids are placed directly in the query text, and a null argument becomes the literal text
    // null.
    List<UserPrivilege> result = getHibernateTemplate().find(
    	"from UserPrivilege where user.id=" + userId + " and privilege.id=" + privId);
    // When several rows share the user and privilege, only the first returned is used; no rows
    // gives null.
    if (result != null && !result.isEmpty())
      return result.get(0);
    return null;
  }

}
