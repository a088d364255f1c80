/*
 * Saves Submission entities and lists them for dashboards, always newest submission first. The
 * lists filter by status name and, in two methods, also by creator or by age.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.SubmissionDao;
import gov.nih.ndar.model.Submission;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("submissionDao")
public class SubmissionDaoHibernate extends GenericDaoHibernate<Submission, Long> implements SubmissionDao
{
    public SubmissionDaoHibernate(Class<Submission> persistentClass)
    {
        super(persistentClass);
    }

    @Override
    public Long saveSubmission(Submission submission)
    {
        // For a new submission the save assigns the id, which is why the id is read only after
        // this call.
        getHibernateTemplate().saveOrUpdate(submission);
        return submission.getId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Submission> getSubmissionsForDashboard()
    {
        return getHibernateTemplate().find("from Submission where status.submissionStatusName in ('Uploading','Submitted','Processing'," +
                "'Error on Data Load','Available to Query Tool','Investigator Approved') order by submittedDate desc");
    }
    
    @Override
    public List<Submission> getFilteredSubmissionsListForDashboard(String numOfDaysToFilterBy)
    {
    	// Submissions that are 'Uploading', 'Processing' or 'Error on Data Load' count only if
    	// they were submitted within the given number of days before the database's sysdate.
    	// 'Submitted', 'Available to Query Tool' and 'Investigator Approved' ones are always
    	// listed. For "7", an upload from ten days ago is dropped, but an approved submission of
    	// any age stays.
    	return getHibernateTemplate().find("from Submission where (status.submissionStatusName in ('Uploading','Processing','Error on Data Load') and " +
                "submittedDate > sysdate-?)" +
                "OR (status.submissionStatusName in ('Submitted','Available to Query Tool','Investigator Approved'))" +
                " order by submittedDate desc", numOfDaysToFilterBy);
    }


    @Override
    @SuppressWarnings("unchecked")
    public List<Submission> getSubmissionsForDashboardByUser(long userId)
    {
        // Uses the same six statuses as the unfiltered dashboard, limited to submissions created
        // by this user.
        return getHibernateTemplate().find("from Submission where createdBy.id='" + userId + "' and " +
                "status.submissionStatusName in ('Uploading','Submitted','Processing'," +
                "'Error on Data Load','Available to Query Tool','Investigator Approved')" +
                " order by submittedDate desc");
    }
}
