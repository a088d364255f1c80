/*
 * Persistence contract for attached files, with two listings keyed by collection id, one for
 * attached and one for uploaded files.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.AttachedFile;

import java.util.List;

public interface AttachedFileDao extends GenericDao<AttachedFile, Long> {

    public List<AttachedFile> getAttachedCollectionFiles(long collectionId);

    public List<AttachedFile> getUploadedCollectionFiles(long collectionId);
}
