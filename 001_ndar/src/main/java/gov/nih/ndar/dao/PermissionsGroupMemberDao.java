/*
 * Data access for PermissionsGroupMember records. Members are found by permissions group,
 * optionally filtered by status, or by user id. One lookup returns the single member for a given
 * group and user pair.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.PermissionsGroupMember;

import java.util.List;

public interface PermissionsGroupMemberDao extends NdarDao<PermissionsGroupMember, Long> {

    List<PermissionsGroupMember> getPermissionsGroupMembersByPermissionsGroup(Long permissionsGroupId);

    /**
     * Same lookup as above, limited to members with the given status.
     */
    List<PermissionsGroupMember> getPermissionsGroupMembersByPermissionsGroup(Long permissionsGroupId, String status);

    /**
     * Unfiltered per-user lookup; the next two methods restrict it to approved-or-pending members
     * and to pending members only.
     */
    List<PermissionsGroupMember> getPermissionsGroupMemberByUserId(Long userId);

    List<PermissionsGroupMember> getApprovedPendingPermGroupMemberByUserId(Long userId);

    List<PermissionsGroupMember> getPendingPermGroupMemberByUserId(Long userId);

    /**
     * Returns one member rather than a list, matching on the permissions group and user ids
     * together.
     */
    PermissionsGroupMember getPermissionsGroupMembersByPermissionsGroupAndUser(Long permissionsGroupId, Long userId);
}
