/*
 * Declares checks on stored UserPasswords: whether a password value exists at all, and the entries
 * kept for a user, optionally for one password.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserPasswords;

import java.util.List;

public interface UserPasswordsDao extends GenericDao<UserPasswords, Long> {
	
	public boolean passwordAlreadyExists(String password);
	
	public List<UserPasswords> getListOfUserPasswordsByUser(User user);
	
	public List<UserPasswords> getListOfUserPasswordsByUserAndPassword(User user, String password);
}
