/*
 * Declares queries for UserFile records beyond the generic DAO: by id, by file type alone, by type
 * paired with a user, collection or study id, and approved or status-filtered files for one user.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.UserFile;

import java.util.List;

public interface UserFileDao  extends GenericDao<UserFile, Long> {
	
	public List<UserFile> findFiles(String type); 
	
	public UserFile findUserFileById(long id);

	public List<UserFile> findApprovedUserFileByUserId(long userId);
	
	public List<UserFile> findApprovedAccountFiles(long userId);
	
	public List<UserFile> getUserFilesByTypeUserId(String type, long userId);
	
	public List<UserFile> getUserFilesByTypeCollId(String type, long collId);
	
	public List<UserFile> getUserFilesByTypeStudyId(String type, long studyId);
	
	public List<UserFile> getUserFilesByUserIdFileStatusType(long userId, String fileStatus, String type);
}
