/*
 * Persistence contract for file types: all of them, all but STADSA, or one by Long id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.FileType;

import java.util.List;

public interface FileTypeDao extends GenericDao<FileType, Long> {

	public List<FileType> getAllFileTypes();
	public List<FileType> getAllFileTypesButSTADSA();
	public FileType getFileTypeById(Long ftId);
}
