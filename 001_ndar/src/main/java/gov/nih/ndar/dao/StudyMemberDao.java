/*
 * Data access for StudyMember records. Memberships are found or deleted by study id, by user id,
 * or by a user and study pair. Some finders return Study entities rather than memberships.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.StudyMember;

import java.util.List;

public interface StudyMemberDao extends NdarDao<StudyMember, Long> {

    StudyMember findStudyMemberByUserStudy(long userId, long studyId);

    List<StudyMember> findStudyMemberByStudyId(long studyId);

    List<StudyMember> findAdminStudyMembersByStudyId(long studyId);

    void deleteStudyMemberByStudyId(long studyId);

    /**
     * Deletes only the membership matching both a user id and a study id, unlike the study-wide
     * delete above.
     */
    void deleteStudyMemberByUserStudy(long userId, long studyId);

    List<StudyMember> findStudyMemberByUserId(long userId);
    /**
     * Returns Study records for a user, where the method above returns memberships.
     */
    List<Study> findStudyByUser( long userId );

    List<StudyMember> findDSStudyMembersByStudyId(long userId);

    /**
     * Also returns Study records rather than memberships, keyed by user id.
     */
    List<Study> getStudiesWithUserAsAdmin(long userId);

    /**
     * Studies that user can access either its administrator of have access through PGs
     */
    List<StudyMember> findAccessibleStudies(long userId);
}
