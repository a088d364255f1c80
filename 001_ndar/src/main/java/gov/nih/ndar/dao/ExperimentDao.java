/*
 * Persistence contract for experiments, with listings by collection (approved only or all), lookup
 * by id, a save, and a listing by collection and data manager.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Experiment;

import java.util.List;

public interface ExperimentDao extends GenericDao<Experiment, Long> {

	public List<Experiment> findApprovedExperimentsByCollectionId(long collectionId);
    public List<Experiment> findAllExperimentsByCollectionId(long collectionId);
	public Experiment findExperimentById(long experimentId);
	public void saveExperiment(Experiment experiment);
	public List<Experiment> findExperimentsByCollectionAndUser(long collectionId, long dataManagerId);
}
