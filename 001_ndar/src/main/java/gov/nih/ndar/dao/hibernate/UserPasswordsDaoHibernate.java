/*
 * Hibernate DAO that looks up stored UserPasswords rows, either by encrypted password value alone,
 * by user, or by user and password together. Each method runs one HQL query through the inherited
 * Hibernate template and returns its rows, or a boolean derived from them.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.UserPasswordsDao;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserPasswords;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("userPasswordsDao")
public class UserPasswordsDaoHibernate extends GenericDaoHibernate<UserPasswords, Long> implements
		UserPasswordsDao {

	public UserPasswordsDaoHibernate(Class<UserPasswords> persistentClass) {
		super(persistentClass);
	}

	public UserPasswordsDaoHibernate() {
		super(UserPasswords.class);
	}

	@Override
	public boolean passwordAlreadyExists(String password) {
		// Starts false so that a null result and an empty result both report no match.
		boolean pwdExists = false;
		// The query is not limited to one user, so a password stored for any user counts as
		// existing.
		List<UserPasswords> userPwdList =
				getHibernateTemplate().find("from UserPasswords where password =?", password);
		if (userPwdList != null && userPwdList.size() > 0) {
			pwdExists = true;
		}
		return pwdExists;
	}

	/**
	 * Retrieve a list of attempted password changes
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<UserPasswords> getListOfUserPasswordsByUser(User user) {
		// Ascending by change date, so the oldest stored password comes first.
		return getHibernateTemplate().find("from UserPasswords where user=? order by passwordChangedDate ", user);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserPasswords> getListOfUserPasswordsByUserAndPassword(User user, String newEncryptedPwd) {
		// The user id goes into the query text and the password is bound, so user must be non-null
		// or getId throws NullPointerException before the query runs.
		return getHibernateTemplate().find("from UserPasswords where user.id=" + user.getId() + " and password=?",
			new Object[] { newEncryptedPwd });
	}
}
