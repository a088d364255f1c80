/*
 * Declares reads and a write of UserPrivilege links, listing a user's privileges, optionally by
 * status, or fetching one user-privilege pair.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.UserPrivilege;

import java.util.List;

public interface UserPrivilegeDao extends GenericDao<UserPrivilege, Long> {
	
	public void setUserPrivilege(UserPrivilege userPriv);
	
	public List<UserPrivilege> getPrivilegesForUser(Long userId);
	
	public List<UserPrivilege> getPrivilegesForUserByStatus(Long userId, String status);
	
	public UserPrivilege getPrivilegeByUserAndPrivilege(Long userId, Long privilegeId);

}
