/*
 * Queries Cohort and StudySubject rows for a study through Hibernate. Cohorts are fetched by study
 * or id and subjects by cohort and their included flag, with list results ordered by id.
 * hasSubjects turns a count query into a yes or no answer.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CohortDao;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.study.Cohort;
import gov.nih.ndar.util.Util;

import java.util.List;

public class CohortDaoHibernate extends NdarDaoHibernate<Cohort, Long> implements CohortDao {

	public CohortDaoHibernate(Class<Cohort> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Cohort> getCohortsByStudy(Long studyId){
		String query = "FROM Cohort WHERE studyId = ? ORDER BY id ASC";
		return getHibernateTemplate().find(query, studyId);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<StudySubject> getSubjectsByCohort(Long cohortId, boolean inCohort){
		String query = "FROM StudySubject WHERE cohortId = ? AND included = ? ORDER BY id ASC";
		// Values are given in the order of the ? markers: cohort id, then the included flag.
		return getHibernateTemplate().find(query, Util.toArray(cohortId, inCohort));
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Cohort getCohortById(Long cohortId){
		List<Cohort> results = getHibernateTemplate().find("FROM Cohort WHERE id=?", cohortId);
		return results.isEmpty() ? null : results.get(0);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Cohort> getCohortsWithSubjectsByStudy(Long studyId){
		// Keeps only cohorts of the study whose id appears as the cohortId of at least one
		// StudySubject; the included flag is not checked here.
		return getHibernateTemplate().find("SELECT DISTINCT cohort FROM Cohort as cohort WHERE studyId = ? AND id IN (SELECT DISTINCT cohortId FROM StudySubject WHERE cohortId != null)", studyId);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public boolean hasSubjects(Long cohortId, boolean inCohort){
		// COUNT yields a single row, so the list holds one Long.
		List<Long> result = getHibernateTemplate().find(
			"SELECT COUNT(subject) FROM StudySubject AS subject WHERE cohortId = ? AND included = ?", Util.toArray(cohortId, inCohort));
		
		if (result.isEmpty())
			return false;
		
		// Any count above zero gives true; the empty check covers a result with no rows.
		return result.get(0) > 0;
	}
}
