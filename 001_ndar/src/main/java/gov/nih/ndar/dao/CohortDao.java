package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.study.Cohort;

import java.util.List;

/**
 * Queries are keyed by study id or cohort id.
 */
public interface CohortDao extends NdarDao<Cohort, Long>{
	
	public List<Cohort> getCohortsByStudy(Long studyId);
	/**
	 * Takes the same inCohort flag as hasSubjects, so callers should pass it consistently.
	 */
	public List<StudySubject> getSubjectsByCohort(Long cohortId, boolean inCohort);
	public Cohort getCohortById(Long cohortId);
	public List<Cohort> getCohortsWithSubjectsByStudy(Long studyId);
	public boolean hasSubjects(Long cohortId, boolean inCohort);
}
