/*
 * Queries and removes StudySubject rows, the entries that tie a subject id and a dataset to a
 * cohort, a study and a query. Lookups filter by dataset, cohort, subject id or study. Some bind
 * their values as positional parameters, while others write them into the query text. Deletion
 * goes either straight through the template or, in removeByName, through the inherited remove by
 * id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudySubjectDao;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.util.Util;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("studySubjectDao")
public class StudySubjectDaoHibernate extends GenericDaoHibernate<StudySubject, Long> implements StudySubjectDao
{
    /**
     * The only constructor requires the mapped class to be passed in.
     */
    public StudySubjectDaoHibernate(Class<StudySubject> persistentClass)
    {
        super(persistentClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudySubject> getAll(long studyId)
    {
        return getHibernateTemplate().find("from StudySubject where study.id=" + studyId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean exists(long cohortId, long datasetId, String subjectId, Long queryId)
    {
        // The subject id is matched with like, so a value without % or _ behaves as an exact
        // match, while those characters act as wildcards. The other three values are written into
        // the query text.
        List<StudySubject> results =
            getHibernateTemplate().find("from StudySubject where cohort=" + cohortId + " and datasetId=" + datasetId + " and subjectId like ?"
                + " and query=" + queryId, subjectId);

        // True when at least one row matches.
        return !results.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isDatasetAssigned(long datasetId)
    {
        List<StudySubject> results = getHibernateTemplate().find("from StudySubject where datasetId=" + datasetId);

        return !results.isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deleteStudySubject(long datasetId)
    {
        // Every subject row of the dataset is deleted one at a time; when there are no rows,
        // nothing happens.
        List<StudySubject> results = getHibernateTemplate().find("from StudySubject where datasetId=" + datasetId);
        for (StudySubject subject : results)
        {
            getHibernateTemplate().delete(subject);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudySubject> getAssignedStudySubjects(long datasetId)
    {
        return getHibernateTemplate().find("from StudySubject where datasetId=" + datasetId);
    }
    
    @Override
    public List<StudySubject> getStudySubjectsByCohort(Long cohortId)
    {
        return getHibernateTemplate().find("FROM StudySubject WHERE cohortId = ? ORDER BY id ASC", cohortId);
    }

    @Override
    public List<StudySubject> getStudySubjects(String subjectId, Long datasetId, Long cohortId)
    {
        // The three values are passed in the same order as the placeholders, so the result holds
        // only rows that match all of them.
        return getHibernateTemplate().find("FROM StudySubject WHERE subjectId = ? AND datasetId = ? AND cohortId = ?", Util.toArray(subjectId, datasetId, cohortId));
    }
    
    @Override
    public List<Long> getDatasetIds(Long cohortId, boolean included) {
        // DISTINCT keeps each dataset id once even when several subjects of the cohort share it.
        // The included flag selects whether the included or the excluded rows are used.
        return getHibernateTemplate().find("SELECT DISTINCT subject.datasetId FROM StudySubject AS subject WHERE cohortId = ? AND included = ?", Util.toArray(cohortId, included));
    }
    
    @Override
    public List<StudySubject> getStudySubjectsByStudyCohort(Long cohortId, Long studyId) {
        // Subjects of the cohort, provided the cohort belongs to that study.
        return getHibernateTemplate().find("FROM StudySubject WHERE cohortId = ? AND cohortId in (select id from Cohort where studyId=?)", Util.toArray(cohortId, studyId));
    }
    
    @Override
    public void removeByName(String name, Long cohortId)
    {
        List<StudySubject> toremove =getHibernateTemplate().find("from StudySubject where cohortId=? and subjectId=?", Util.toArray(cohortId,name));
        // Every row with this cohort and subject id is removed, so duplicates go together; an
        // empty result leaves the table unchanged.
        if(toremove!=null&&toremove.size()>0){    
            for(StudySubject ss: toremove){
                remove(ss.getId());
            }
        }
    }
}
