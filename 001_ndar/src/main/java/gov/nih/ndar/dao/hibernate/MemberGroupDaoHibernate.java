/*
 * Queries and deletes MemberGroup rows, which link a permissions group to either a collection or a
 * study and carry permission flags. Some lookups filter on the collection or study side. Others
 * join through PermissionsGroupMember to find groups that a user belongs to with status
 * 'Approved'. Single-row lookups return the first match or null. The delete helpers first look up
 * the row through those lookups.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MemberGroupDao;
import gov.nih.ndar.model.MemberGroup;
import gov.nih.ndar.model.Study;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("memberGroupDao")
public class MemberGroupDaoHibernate extends NdarDaoHibernate<MemberGroup, Long> implements MemberGroupDao {
    public MemberGroupDaoHibernate() {
        super(MemberGroup.class);
    }

    @Override
    public List<MemberGroup> getCollectionMembersGroupByPermissionsGroup(Long permGroupId) {
        // Ids are concatenated into the query text, and the filters name the PERMISSIONS_GROUP_ID
        // and COLLECTION_ID columns directly rather than mapped properties.
        return getHibernateTemplate().find("from MemberGroup where PERMISSIONS_GROUP_ID="+permGroupId + " and COLLECTION_ID!=null");
    }

    @Override
    public List<MemberGroup> getStudyMembersGroupByPermissionsGroup(Long permGroupId) {
        return getHibernateTemplate().find("from MemberGroup where PERMISSIONS_GROUP_ID="+permGroupId + " and STUDY_ID!=null");
    }

    @Override
    public void deleteStudyMemberGroupsByStudyId(Long studyId) {
        // Loads every group of the study, then deletes them as entities; a study without groups
        // deletes nothing.
        getHibernateTemplate().deleteAll(getHibernateTemplate().find("from MemberGroup where STUDY_ID="+studyId));
    }

    @Override
    public List<MemberGroup> getAllCollectionMemberGroups()
    {
        return getHibernateTemplate().find("from MemberGroup where collection.id is not null");
    }

        @Override
        public MemberGroup getCollectionMemberGroupsByCollMemGroupId(long id)
        {
            List<MemberGroup> results =  getHibernateTemplate().find("from MemberGroup where id=?", id);
            // A miss returns null instead of throwing.
            return results.isEmpty() ? null : results.get(0);

        }

        @Override
        public MemberGroup getCollMemGroupByCollIdMemGroupId(long collId, long permGroupId) {
                List<MemberGroup> results = getHibernateTemplate().find("from MemberGroup where permissionsGroup.id='"+permGroupId+"' and collection.id='"+collId+"'");
                return results.isEmpty() ? null : results.get(0);
        }

        @Override
        public  List<MemberGroup> getCollectionMemberGroupsByCollId (long collId)
        {
             return getHibernateTemplate().find("from MemberGroup where collection.id=?", collId);
        }

        @Override
        public void deleteGroupMemberByCollGroupId(long collId, long permGroupId) {
            // Deletes the single row found by the collection and permissions group lookup above.
            getHibernateTemplate().delete(getCollMemGroupByCollIdMemGroupId(collId, permGroupId));
        }

    @Override
    public List<MemberGroup> getCollMembersByUser(long userId) {
        // The subquery collects the permissions group ids in which the user has an approved
        // membership. Only collection-side groups whose group id is in that set are returned.
        return getHibernateTemplate().find("from MemberGroup group where group.collection !=null and group.permissionsGroup.id in (select permissionsGroupId.id from PermissionsGroupMember where userId.id='" + userId + "' and status='Approved')");
    }

    @Override
    public List<MemberGroup> getCollMembersByUserCollId(long userId, long collId) {
        return getHibernateTemplate().find("from MemberGroup group where group.collection.id='" + collId +"' and group.permissionsGroup.id in (select permissionsGroupId.id from PermissionsGroupMember where userId.id='" + userId + "' and status='Approved')");
    }

    @Override
    public List<MemberGroup> getStudyMembersByUserStudyId(long userId, long studyId) {
        return getHibernateTemplate().find("from MemberGroup group where group.study.id='" + studyId +"' and group.permissionsGroup.id in (select permissionsGroupId.id from PermissionsGroupMember where userId.id='" + userId + "' and status='Approved')");
    }

    @Override
    public List<MemberGroup> findDSMembersByCollId(long userId) {
        // Same user and collection filter as getCollMembersByUser, further limited to groups
        // holding the submission or admin permission flag.
        return getHibernateTemplate().find("from MemberGroup group where group.collection !=null and group.permissionsGroup.id in (select permissionsGroupId.id from PermissionsGroupMember where userId.id='"+userId+"' and status='Approved') and (SUBMISSION_PERMISSION='1' or ADMIN_PERMISSION='1')");
    }

        @Override
        public MemberGroup getStudyMemberGroupByStudyIdMemberGroupId(long studyId, long permGroupId) {
                 List<MemberGroup> results = getHibernateTemplate().find("from MemberGroup where permissionsGroup.id='" + permGroupId + "' and study.id='"+studyId+"'");
                return results.isEmpty() ? null : results.get(0);
        }

        @Override
        public void deleteGroupMemberByStudyGroupId(long studyId, long permGroupId) {
            // Deletes the row found by the study and permissions group lookup above.
            getHibernateTemplate().delete(getStudyMemberGroupByStudyIdMemberGroupId(studyId, permGroupId));
        }

        @Override
        public List<MemberGroup> getStudyMemberGroupsByStudyId(long studyId) {

            return getHibernateTemplate().find("from MemberGroup where study.id=?", studyId);

        }

    /**
     * The varargs parameter packs the arguments into an Object[] that find binds to positional
     * placeholders in order.
     */
    private Object[] toArray(Object... objs) {
        return objs;
    }

    @Override
    public List<Study> getStudiesWithUserAsMemberOfAdministrativePermissionsGroup(long userId) {
        // The select projects the study of each matching group, so the list holds Study objects.
        // The study is included when the group has adminPermission 1 and the user is an approved
        // member of it.
        return getHibernateTemplate().find("select study from MemberGroup as mg where mg.adminPermission=1 and mg.permissionsGroup.id IN (select permissionsGroupId.id from PermissionsGroupMember where userId.id=? and status=?)", toArray(userId, "Approved"));
    }

    @Override
    public List<Study> getStudiesByUser(long userId) {
        // Same as above without the admin flag, so any approved membership yields the group's
        // study.
        return getHibernateTemplate().find("select study from MemberGroup as mg where mg.permissionsGroup.id IN (select permissionsGroupId.id from PermissionsGroupMember where userId.id=? and status=?)", toArray(userId, "Approved"));
    }

    @Override
    public List<MemberGroup> findAccessibleStudyMemberGroups(long permGroupId) {
        // Returns study-side groups of the given permissions group that grant read-only or admin
        // permission.
        return getHibernateTemplate().find(" from MemberGroup where study!=null and permissionsGroup.id="+permGroupId+" and (readonlyPermission='1' or adminPermission='1')");
    }
}
