/*
 * Data access for SubmissionStatus entities, adding a single-result lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.SubmissionStatus;

public interface SubmissionStatusDao extends GenericDao<SubmissionStatus, Long> {
    public SubmissionStatus getSubmissionStatusByName(String name);
}
