/*
 * Persistence contract for clinical trial records owned by a collection or a study; each find and
 * delete comes in a collection-keyed and a study-keyed form.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ClinicalTrial;

import java.util.List;

public interface ClinicalTrialDao extends GenericDao<ClinicalTrial, Long> {

	public List<ClinicalTrial> findClinicalTrialByCollId(long collId);
	public List<ClinicalTrial> findClinicalTrialByStudyId(long studyId);
	public ClinicalTrial findClinicalTrialByCtIdAndCollId(String ctId, Long collId);
	public ClinicalTrial findClinicalTrialByCtIdAndStudyId(String ctId, Long studyId);
	public boolean deleteClinicalTrialByCollId(long collId);
	public boolean deleteClinicalTrialByStudyId(long studyId);
}
