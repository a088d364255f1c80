/*
 * Lists the files that belong to one submission, reached through the submissionId association.
 * They are sorted descending on isValidated, so rows with the higher flag value come first.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.SubmissionFileDao;
import gov.nih.ndar.model.SubmissionFile;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("submissionFileDao")
public class SubmissionFileDaoHibernate extends GenericDaoHibernate<SubmissionFile, Long> implements SubmissionFileDao
{
    public SubmissionFileDaoHibernate(Class<SubmissionFile> persistentClass)
    {
        super(persistentClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<SubmissionFile> findSubmissionFilesBySubmissionId(long submissionId)
    {
        return getHibernateTemplate().find("from SubmissionFile subFile where subFile.submissionId.id=? order by subFile.isValidated desc", Long.valueOf(submissionId));
    }
}
