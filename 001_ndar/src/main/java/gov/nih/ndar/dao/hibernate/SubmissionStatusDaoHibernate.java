/*
 * Looks up a SubmissionStatus entity by its exact name, on top of the generic save, load and
 * remove of GenericDaoHibernate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.SubmissionStatusDao;
import gov.nih.ndar.model.SubmissionStatus;

import org.springframework.stereotype.Repository;

@Repository("submissionStatusDao")
public class SubmissionStatusDaoHibernate extends GenericDaoHibernate<SubmissionStatus, Long> implements SubmissionStatusDao
{

    public SubmissionStatusDaoHibernate(Class<SubmissionStatus> persistentClass)
    {
        super(persistentClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SubmissionStatus getSubmissionStatusByName(String name)
    {
        // The first matching row is returned. A name with no row makes get(0) throw
        // IndexOutOfBoundsException instead of returning null.
        return (SubmissionStatus) getHibernateTemplate().find("from SubmissionStatus where submissionStatusName = ?", name).get(0);
    }

}
