package gov.nih.ndar.dao;

import gov.nih.ndar.model.Submission;

import java.util.List;

public interface SubmissionDao extends GenericDao<Submission, Long> {
    /**
     * Saving returns a Long; the dashboard finders return lists, optionally by user or by the
     * number of days to look back.
     */
    public Long saveSubmission(Submission submission);
    public List<Submission> getSubmissionsForDashboard();
    public List<Submission> getSubmissionsForDashboardByUser(long userId);
    List<Submission> getFilteredSubmissionsListForDashboard(String numOfDaysToFilterBy);
}
