/*
 * Persistence contract for grant info owned by a collection or a study, with a listing and a grant
 * number lookup for each owner, per-owner deletes, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.GrantInfo;

import java.util.List;

public interface GrantInfoDao extends GenericDao<GrantInfo, Long> {

	public List<GrantInfo> findCollectionGrantInfoByCollectionId(long collectionId);
	public List<GrantInfo> findStudyGrantInfoByStudyId(long studyId);
	public GrantInfo findGrantInfoByNumberAndColl(String grantNumber, Long collectionId);
	public GrantInfo findGrantInfoByNumberAndStudy(String grantNumber, Long studyId);
	public void deleteFromCollection(GrantInfo gi);
	public void deleteFromStudy(GrantInfo gi);
	public void saveGrantInfo(GrantInfo grantInfo);
}
