/*
 * Data access for MemberGroup records that tie permissions groups to studies or to collections.
 * Finders and deletes are keyed by study, collection, permissions group or user ids, in pairs or
 * alone. Two finders at the end return Study records instead of MemberGroup links.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MemberGroup;
import gov.nih.ndar.model.Study;

import java.util.List;

public interface MemberGroupDao extends NdarDao<MemberGroup, Long> {

    /**
     * The collection-side and study-side lookups by permissions group id are kept as separate
     * methods.
     */
    List<MemberGroup> getCollectionMembersGroupByPermissionsGroup(Long permGroupId);

    List<MemberGroup> getStudyMembersGroupByPermissionsGroup(Long permGroupId);

    void deleteStudyMemberGroupsByStudyId(Long studyId);

    /**
     * Returns one link for a study id and permissions group id pair; the delete below takes the
     * same pair.
     */
    MemberGroup getStudyMemberGroupByStudyIdMemberGroupId(long studyId, long permGroupId);

    void deleteGroupMemberByStudyGroupId(long studyId, long permGroupId);

    List<MemberGroup> getStudyMemberGroupsByStudyId(long studyId);

    List<MemberGroup> getAllCollectionMemberGroups();

    MemberGroup getCollectionMemberGroupsByCollMemGroupId(long collGroupId);

    List<MemberGroup> getCollectionMemberGroupsByCollId(long collId);

    /**
     * Collection counterpart of the study pair lookup above; the delete below takes the same
     * collection and permissions group ids.
     */
    MemberGroup getCollMemGroupByCollIdMemGroupId(long collectionId, long permGroupId);

    void deleteGroupMemberByCollGroupId(long collectionId, long permGroupId);

    List<MemberGroup> getCollMembersByUser(long userId);

    /**
     * Narrows the per-user lookup above to one collection; the next method does the same for one
     * study.
     */
    List<MemberGroup> getCollMembersByUserCollId(long userId, long collId);

    List<MemberGroup> getStudyMembersByUserStudyId(long userId, long studyId);

    List<MemberGroup> findDSMembersByCollId(long userId);

    List<MemberGroup> findAccessibleStudyMemberGroups(long permGroupId);
    /**
     * This finder and the next return Study records rather than MemberGroup links, both keyed by
     * user id.
     */
    List<Study> getStudiesWithUserAsMemberOfAdministrativePermissionsGroup(long userId);
    List<Study> getStudiesByUser(long userId);
}
