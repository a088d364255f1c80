package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudySubject;

import java.util.List;

public interface StudySubjectDao extends GenericDao<StudySubject, Long> {

    List<StudySubject> getAll( long studyId );

    /**
     * The cohort id is a boxed Long and may be passed as null; the primitive ids cannot.
     */
    boolean exists( long studyId, long dataSetId, String subjectLabel, Long subjectCohortId );

    boolean isDatasetAssigned( long datasetId );

    void deleteStudySubject( long studySubjectId );

    List<StudySubject> getAssignedStudySubjects(long studyId);

    List<StudySubject> getStudySubjectsByCohort(Long cohortId);

    List<StudySubject> getStudySubjects(String name, Long sid, Long cid);

    List<Long> getDatasetIds( Long studyId, boolean assigned );

    List<StudySubject> getStudySubjectsByStudyCohort(Long cId, Long cohortId);

    void removeByName( String name, Long studyId );
}
