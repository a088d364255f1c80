package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.study.Cohort;

import java.util.List;

/**
 * Queries are keyed by study id (ssid) or cohort id (cid).
 */
public interface CohortDao extends NdarDao<Cohort, Long>{
	
	public List<Cohort> getCohortsByStudy(Long ssid);
	/**
	 * Takes the same active-study flag as hasSubjects, so callers should pass it consistently.
	 */
	public List<StudySubject> getSubjectsByCohort(Long cid, boolean isActiveStudy);
	public Cohort getCohortById(Long cid);
	public List<Cohort> getCohortsWithSubjectsByStudy(Long ssid);
	public boolean hasSubjects(Long ssid, boolean activeStudy);
}
