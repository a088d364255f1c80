/*
 * Reads and deletes StudyMember rows, the link between a user and a study with its permission
 * flags, through the Hibernate template inherited from NdarDaoHibernate. Lookups filter by user
 * id, study id or permission flags. They return either the memberships themselves or, through a
 * select on sm.study, the studies. The two delete methods reuse the finders, so the rows they
 * remove are exactly those the matching finder returns.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyMemberDao;
import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.StudyMember;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("studyMemberDao")
public class StudyMemberDaoHibernate extends NdarDaoHibernate<StudyMember, Long> implements StudyMemberDao
{

    public StudyMemberDaoHibernate()
    {
        super(StudyMember.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public StudyMember findStudyMemberByUserStudy(long userId, long studyId)
    {
        // The user and study ids are written into the query text. When several rows match, only
        // the first is used, and no match gives null.
        List<StudyMember> results = getHibernateTemplate().find("from StudyMember where user.id='" + userId + "' and study.id=" + studyId);

        return results.isEmpty() ? null : results.get(0);
    }

    @Override
    public void deleteStudyMemberByUserStudy(long userId, long studyId)
    {
        // Deletes the single membership found by the lookup above for this user and study, if any.
        StudyMember member = findStudyMemberByUserStudy(userId, studyId);
        if (member != null)
        {
            getHibernateTemplate().delete(member);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyMember> findStudyMemberByStudyId(long studyId)
    {
        return getHibernateTemplate().find("from StudyMember where study.id=?", Long.valueOf(studyId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyMember> findAdminStudyMembersByStudyId(long studyId)
    {
        // Only memberships whose admin column holds '1' are returned.
        return getHibernateTemplate().find("from StudyMember where study.id=? and " + "ADMIN_PERMISSION='1'", Long.valueOf(studyId));
    }


    @Override
    public void deleteStudyMemberByStudyId(long studyId)
    {
        // Each member of the study is loaded first and then deleted as an entity; an empty result
        // deletes nothing.
        getHibernateTemplate().deleteAll(findStudyMemberByStudyId(studyId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyMember> findStudyMemberByUserId(long userId)
    {
        List<StudyMember> members = getHibernateTemplate().find("select cl from StudyMember cl where cl.user.id='" + userId + "'");
        log.info("----------------size of list is "+members.size());
        return members;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Study> findStudyByUser(long userId) {
        return getHibernateTemplate().find("select sm.study from StudyMember as sm where sm.user.id=?", Long.valueOf(userId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyMember> findDSStudyMembersByStudyId(long userId)
    {
        // Filters on the user id, not on a study id. It keeps memberships whose submission or
        // admin permission is '1'.
        return getHibernateTemplate().find("from StudyMember where user.id=? and " + "(SUBMISSION_PERMISSION='1' or ADMIN_PERMISSION='1')", Long.valueOf(userId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Study> getStudiesWithUserAsAdmin(long userId) {
        // Projects the study of each membership where the user has admin permission, so a study
        // appears once per matching membership.
        return getHibernateTemplate().find("select sm.study from StudyMember as sm where sm.user.id=? and sm.adminPermission=1", Long.valueOf(userId));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<StudyMember> findAccessibleStudies(long userId)
    {
        // Returns the membership rows, not Study objects, where the user has read-only or admin
        // permission.
        return getHibernateTemplate().find(" from StudyMember where user.id=" + userId + " and (readonlyPermission='1' or adminPermission='1')");
    }
}
