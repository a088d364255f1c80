/*
 * Data access for SubmissionFile entities, adding a lookup of all files for one submission id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.SubmissionFile;

import java.util.List;

public interface SubmissionFileDao extends GenericDao<SubmissionFile, Long> {
    public List<SubmissionFile> findSubmissionFilesBySubmissionId(long submissionId);
}
