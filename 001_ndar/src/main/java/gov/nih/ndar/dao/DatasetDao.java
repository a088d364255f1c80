/*
 * Persistence contract for datasets, adding finds by id, collection, study, status, short name,
 * site, submission and user, subject counts, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Dataset;

import java.util.List;

public interface DatasetDao extends GenericDao<Dataset, Long> {

	public List<Dataset> findDatasetsByCollectionId(long collectionId);
	public Dataset findDatasetById(long datasetId);
	public Dataset findDatasetForApproval(long datasetId);
	public List<Dataset> getDatasetForSubmissionList(long collectionId);
	public void saveDataset(Dataset dataset);
	public List<Dataset> findDatasetsByStatus(String status);
	public List<Dataset> getDatasetsForStudy(long studyId);
	/**
	 * Subject counts come back as int; the study form below also needs the study id.
	 */
	public int getSubjectsForDatasetCollection(long datasetId);
	public int getSubjectsForDatasetStudy(long studyId, long datasetId);
	public List<Dataset> getDatasetsByStudyForCollection(long collectionId, long studyId);
	public List<Dataset> findDatasetsByShortname(String shortname);
	public List<Long> getAllDatasetIds();
	/**
	 * Loads datasets for a list of ids, such as those from getAllDatasetIds or getDatasetsForUser.
	 */
	public List<Dataset> getAllFromList(List<Long> datasetIdList);
	public List<Long> getDatasetsForUser(Long userId);
	public List<Dataset> getDatasetsBySiteId(Long siteId);
	public List<Dataset> getDatasetBySubmission(Long submissionId);
}
