package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudySubject;

import java.util.List;

public interface StudySubjectDao extends GenericDao<StudySubject, Long> {

    List<StudySubject> getAll( long studyId );

    /**
     * The query id is a boxed Long and may be passed as null; the primitive ids cannot.
     */
    boolean exists( long cohortId, long datasetId, String subjectId, Long queryId );

    boolean isDatasetAssigned( long datasetId );

    void deleteStudySubject( long datasetId );

    List<StudySubject> getAssignedStudySubjects(long datasetId);

    List<StudySubject> getStudySubjectsByCohort(Long cohortId);

    List<StudySubject> getStudySubjects(String subjectId, Long datasetId, Long cohortId);

    List<Long> getDatasetIds( Long cohortId, boolean included );

    List<StudySubject> getStudySubjectsByStudyCohort(Long cohortId, Long studyId);

    void removeByName( String name, Long cohortId );
}
