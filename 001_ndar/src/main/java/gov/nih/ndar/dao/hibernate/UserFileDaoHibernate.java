package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.Constants;
import gov.nih.ndar.dao.UserFileDao;
import gov.nih.ndar.model.UserFile;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Registered as the "userFileDao" bean; the no-argument constructor fixes the entity type to
 * UserFile.
 */
@Repository("userFileDao")
public class UserFileDaoHibernate extends GenericDaoHibernate<UserFile, Long> implements UserFileDao {
	/**
	 * Constructor that sets the entity to UserFile.class.
	 */
	public UserFileDaoHibernate() {
		super(UserFile.class);
	}

	/**
	 * Constructor that takes in a class to see which type of entity to persist
	 * 
	 * @param domainClass
	 *        the class type you'd like to persist
	 */
	public UserFileDaoHibernate(Class<UserFile> domainClass) {
		super(domainClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> findFiles(String type) {
		// Matches the type value exactly and returns an empty list when no file has it.
		return getHibernateTemplate().find("from UserFile where type=?", type);
	}

	/**
	 * Search for a user file by the id.
	 * 
	 * @param fileId
	 * @return the matching file, or null if none exists
	 */
	@Override
	@SuppressWarnings("unchecked")
	public UserFile findUserFileById(long fileId) {
		List<UserFile> results = getHibernateTemplate().find("from UserFile where id=?", fileId);
		// Only the first row of the result is returned; an empty result yields null.
		return results.isEmpty() ? null : results.get(0);
	}

	/**
	 * Search for a user's approved files by userId.
	 * 
	 * @param userId
	 * @return the approved files of the user
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> findApprovedUserFileByUserId(long userId) {
		// Restricted to the given user's files whose status name equals
		// Constants.FILE_STATUS_APPROVED.
		return getHibernateTemplate().find(
			"from UserFile where userId.id='" + userId + "' and fileStatus.fileStatusName='"
				+ Constants.FILE_STATUS_APPROVED + "'");
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> findApprovedAccountFiles(long userId) {
		// Same filter as findApprovedUserFileByUserId, further limited to files whose type is
		// "account".
		return getHibernateTemplate().find(
			"from UserFile where userId.id='" + userId + "' and type='" + "account"
				+ "' and fileStatus.fileStatusName='" + Constants.FILE_STATUS_APPROVED + "'");
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> getUserFilesByTypeUserId(String type, long userId) {
		// Only type is bound as a positional parameter; userId is part of the query text, so the
		// array holds just type.
		return getHibernateTemplate().find("from UserFile where type=? and userId='" + userId + "'",
			new Object[] { type });
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> getUserFilesByTypeCollId(String type, long collId) {
		return getHibernateTemplate().find("from UserFile where type=? and collectionId='" + collId + "'",
			new Object[] { type });
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> getUserFilesByTypeStudyId(String type, long studyId) {
		return getHibernateTemplate().find("from UserFile where type=? and studyId='" + studyId + "'",
			new Object[] { type });
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<UserFile> getUserFilesByUserIdFileStatusType(long userId, String fileStatus, String type) {
		// The bound values follow the placeholder order: type first, then fileStatus.
		return getHibernateTemplate().find(
			"from UserFile uf where uf.type=? and uf.userId.id='" + userId
				+ "' and uf.fileStatus.fileStatusName=?", new Object[] { type, fileStatus });
	}

}
