/*
 * Persistence contract for file statuses, adding lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.FileStatus;

public interface FileStatusDao extends GenericDao<FileStatus, Long> {

	public FileStatus getFileStatusByName(String name);
}
