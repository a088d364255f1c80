/*
 * Queries PermissionsGroupMember rows, the membership of users in permissions groups, by group, by
 * user, and by membership status.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.PermissionsGroupMemberDao;
import gov.nih.ndar.model.PermissionsGroupMember;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("permissionsGroupMemberDao")
public class PermissionsGroupMemberDaoHibernate extends NdarDaoHibernate<PermissionsGroupMember, Long> implements PermissionsGroupMemberDao {
     public PermissionsGroupMemberDaoHibernate() {
         super(PermissionsGroupMember.class);
     }


    @Override
    public List<PermissionsGroupMember> getPermissionsGroupMembersByPermissionsGroup(Long permissionsGroupId)
    {
        // Returns members of every status, while the overload below narrows to one status.
        return getHibernateTemplate().find("from PermissionsGroupMember where permissionsGroupId.id=?",permissionsGroupId);
    }


    @Override
    public List<PermissionsGroupMember> getPermissionsGroupMembersByPermissionsGroup(Long permissionsGroupId, String status) {
        // The values bind in array order: group id first, then status.
        return getHibernateTemplate().find("from PermissionsGroupMember where permissionsGroupId.id=? and status=?", new Object[] {permissionsGroupId, status});
    }

    @Override
    public List<PermissionsGroupMember> getPermissionsGroupMemberByUserId(Long userId) {
        // Only memberships with status 'Approved' are returned.
        return getHibernateTemplate().find("from PermissionsGroupMember where userId.id=? and status='Approved'",userId);
    }

    @Override
    public List<PermissionsGroupMember> getApprovedPendingPermGroupMemberByUserId(Long userId) {
        // Pending memberships are included with approved ones; other statuses are left out.
        return getHibernateTemplate().find("from PermissionsGroupMember where userId.id=? and (status='Approved' or status='Pending')",userId);
    }
    @Override
    public List<PermissionsGroupMember> getPendingPermGroupMemberByUserId(Long userId) {
        return getHibernateTemplate().find("from PermissionsGroupMember where userId.id=? and status='Pending'",userId);
    }

    @Override
    public PermissionsGroupMember getPermissionsGroupMembersByPermissionsGroupAndUser(Long permissionsGroupId, Long userId) {
        // Both ids are concatenated into the query text. The first matching membership is
        // returned, or null when there is none.
        List<PermissionsGroupMember> members =  getHibernateTemplate().find("from PermissionsGroupMember where permissionsGroupId.id="+ permissionsGroupId + " and userId.id=" + userId);
        if (members != null && !members.isEmpty())
        {
            return members.get(0);
        }

        return null;

    }
 }
