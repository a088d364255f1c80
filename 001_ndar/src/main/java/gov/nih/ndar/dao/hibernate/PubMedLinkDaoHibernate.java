/*
 * Finds and deletes PubMed links of a study through the Hibernate template, matching on the
 * study's id and the link's pubmedId.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.PubMedLinkDao;
import gov.nih.ndar.model.PubMedLink;

import java.util.List;

public class PubMedLinkDaoHibernate extends GenericDaoHibernate<PubMedLink, Long> implements PubMedLinkDao  {

	public PubMedLinkDaoHibernate(Class<PubMedLink> type) {
		super(type);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<PubMedLink> findPubMedLinkByStudyId(long studyId) {
		return getHibernateTemplate().find("from PubMedLink where study.id=?", studyId);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public PubMedLink findPubMedLinkByIdAndStudyId(String pubMedLinkId, Long studyId) {
		List<PubMedLink> results = getHibernateTemplate().find("from PubMedLink where study.id=? and pubmedId=?", new Object[] {studyId, pubMedLinkId});
		// Returns null with no match, and the first row when several match.
		return results.isEmpty() ? null: results.get(0);
	}

	@Override
	public boolean deletePubMedLinkByStudyId(long studyId) {	
		// Deletes every link of the study and returns true whether or not any existed.
		getHibernateTemplate().deleteAll(this.findPubMedLinkByStudyId(studyId));
		return true;
	}

	@Override
	public void deleteFromStudy(PubMedLink pmlWithOnlySrcIds) {
		// Only the argument's pubmedId and study id are read, and getStudy() must not be null. The
		// persisted link found with them is the one deleted.
		PubMedLink linkToDelete = findPubMedLinkByIdAndStudyId(pmlWithOnlySrcIds.getPubmedId(), pmlWithOnlySrcIds.getStudy().getId());
		getHibernateTemplate().delete(linkToDelete);
	}

}
