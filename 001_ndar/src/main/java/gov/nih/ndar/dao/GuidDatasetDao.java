/*
 * Persistence contract linking subject GUIDs to datasets, with a lookup by dataset id and GUID, a
 * delete by dataset id, and two listings of what a user can reach for one GUID.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.GuidDataset;
import gov.nih.ndar.model.GuidDatasetTemp;

import java.util.List;

public interface GuidDatasetDao extends GenericDao<GuidDataset, Long> {

	public GuidDataset get(long datasetId, String guidId);
	public void deleteGuidDataset(long datasetId);
	public List<DataStructure> getAccessibleDatasetsBySubjectKey(String guid, long userId);
	public List<GuidDatasetTemp> getAccessibleObjects(String guid, long userId);
}
