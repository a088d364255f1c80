/*
 * Data access for StudyAttachedFile records, scoped to a study id for listing and for single
 * lookup.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudyAttachedFile;

import java.util.List;

public interface StudyAttachedFileDao extends NdarDao<StudyAttachedFile, Long> {
    List<StudyAttachedFile> getAll( long studyId );
    /**
     * Finds one attachment by study id and user file id together.
     */
    StudyAttachedFile get( long studyId, long userFileId );

}
