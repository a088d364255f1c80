/*
 * Looks up StudyStatus entities by their status name and returns the first match, or null when
 * there is none; saving, loading and removal come from GenericDaoHibernate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyStatusDao;
import gov.nih.ndar.model.StudyStatus;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("studyStatusDao")
public class StudyStatusDaoHibernate extends GenericDaoHibernate<StudyStatus, Long> implements StudyStatusDao
{
    public StudyStatusDaoHibernate(Class<StudyStatus> persistentClass)
    {
        super(persistentClass);
    }

    public StudyStatusDaoHibernate()
    {
        super(StudyStatus.class);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public StudyStatus getStatusByName(String name) {
        // The name is bound as a query parameter and compared for equality.
        List<StudyStatus> results = getHibernateTemplate().find("from StudyStatus where statusName=?", name);
        return results.isEmpty() ? null : results.get(0);
    }

}
