/*
 * Lists the StudyQuery entities of one study, or those with one status code, through the inherited
 * Hibernate template. Both finders write the numeric argument straight into the query text and
 * return an empty list when nothing matches.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyQueryDao;
import gov.nih.ndar.model.StudyQuery;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("studyQueryDao")
public class StudyQueryDaoHibernate extends NdarDaoHibernate<StudyQuery, Long> implements StudyQueryDao
{
    /**
     * Lets the caller choose the mapped class; the no-argument constructor fixes it to StudyQuery.
     */
    public StudyQueryDaoHibernate(Class<StudyQuery> persistentClass)
    {
        super(persistentClass);
    }

    public StudyQueryDaoHibernate()
    {
        super(StudyQuery.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyQuery> getAll(long studyId)
    {
        return getHibernateTemplate().find("from StudyQuery where study.id=" + studyId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyQuery> getAllByStatus(int status)
    {
        return getHibernateTemplate().find("from StudyQuery where status=" + status);
    }
}
