/*
 * Data access for UploadedFileType entities, adding a full listing and a single-result lookup by
 * id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.UploadedFileType;

import java.util.List;

public interface UploadedFileTypeDao extends GenericDao<UploadedFileType, Long> {

    List<UploadedFileType> getAllFileTypes();
    UploadedFileType getFileTypeById(Long id);


}
