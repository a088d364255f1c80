/*
 * Finds and deletes ClinicalTrial rows that belong either to a collection or to a study. Lookups
 * by trial id and owner return the first match or null, and the deletes reuse the list finders,
 * removing whatever they return and then returning true.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ClinicalTrialDao;
import gov.nih.ndar.model.ClinicalTrial;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("clinicalTrialDao")
public class ClinicalTrialDaoHibernate extends GenericDaoHibernate<ClinicalTrial, Long> implements ClinicalTrialDao {
	
	public ClinicalTrialDaoHibernate(Class<ClinicalTrial> persistentClass) {
		super(persistentClass);
	}
	 
	@Override
	public List<ClinicalTrial> findClinicalTrialByCollId(long id){
		return getHibernateTemplate().find("from ClinicalTrial where collection.id=?", id);
	}

	@Override
	public List<ClinicalTrial> findClinicalTrialByStudyId(long id){
		return getHibernateTemplate().find("from ClinicalTrial where study.id=?", id);
	}
	
	@Override
	public ClinicalTrial findClinicalTrialByCtIdAndCollId(String clinicalTrialId, Long collId){
		// Values follow the order of the ? markers, collection id then trial id; swapping them
		// would match the wrong columns.
		List<ClinicalTrial> result = getHibernateTemplate().find("from ClinicalTrial where collection.id=? and clinicalTrialId=?", new Object[] { collId, clinicalTrialId });
		return result.isEmpty() ? null : result.get(0);
	}

	@Override
	public ClinicalTrial findClinicalTrialByCtIdAndStudyId(String clinicalTrialId, Long studyId){
		// Same pattern for a study owner: study id first, then trial id.
		List<ClinicalTrial> result = getHibernateTemplate().find("from ClinicalTrial where study.id=? and clinicalTrialId=?", new Object[] { studyId, clinicalTrialId });
		return result.isEmpty() ? null : result.get(0);
	}

	@Override
	public boolean deleteClinicalTrialByCollId(long collId){
		// A collection with no trials deletes nothing and still returns true.
		getHibernateTemplate().deleteAll(findClinicalTrialByCollId(collId));
		return true;
	}
	
	@Override
	public boolean deleteClinicalTrialByStudyId(long studyId){
		getHibernateTemplate().deleteAll(findClinicalTrialByStudyId(studyId));
		return true;
	}
}
