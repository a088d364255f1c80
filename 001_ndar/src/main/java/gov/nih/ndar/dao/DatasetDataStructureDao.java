/*
 * Persistence contract for the link between datasets and data structures, with finds by either
 * side, a save, a delete keyed by dataset id, and listings of structures reachable by a user id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DatasetDataStructure;

import java.util.List;
import java.util.Set;

public interface DatasetDataStructureDao extends GenericDao<DatasetDataStructure, Long> {

	public void saveDatasetDataStructure(DatasetDataStructure dds);
	public List<DatasetDataStructure> getByDatasetId(Long datasetId);
	public List<DatasetDataStructure> getByDataStructureId(Long dataStructureId);
	public void deleteDatasetDataStructure(long datasetId);
	public List<DatasetDataStructure> getAccessibleDataStructures(long userId);
	public List<DataStructure> getDistinctAccessibleDataStructures(long userId);
	public Set<DataStructure> getStructuresByDataset(long datasetId);
}
