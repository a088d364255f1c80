/*
 * Declares lookups and saves for User records on top of the generic DAO. Single users are found by
 * username, eRA Commons id or email, and lists are filtered by status, pending requests, role or
 * non-deleted state; loadUserByUsername hands back a Spring Security UserDetails.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.User;

import java.util.List;

import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UsernameNotFoundException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface UserDao extends GenericDao<User, Long> {

	@Transactional
	public UserDetails loadUserByUsername(String username)
			throws UsernameNotFoundException;

	public User getUserByUsername(String username);

	public User getUserByERACommonsId(String eraCommonsId);

	public List<User> getUsers();

	public User saveUser(final User user);

	/**
	 * NOT_SUPPORTED suspends any transaction the caller holds, so this password read runs outside
	 * it.
	 */
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public String getUserPassword(String username);

	public List<User> getUsersByStatus(String status);
	
	public List<User> getUsersByRequestedPendingStatus();

	public List<User> getNonDeletedUsers();
	
	public User getUserByEmail(String email);
	
	public List<User> listUsersInRole(String roleName);
}
