/*
 * Persistence contract for experiment metadata, with an overloaded lookup where many ids yield a
 * list and one id yields one record.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentMetadata;

import java.util.Collection;
import java.util.List;

public interface ExperimentMetadataDao extends GenericDao<ExperimentMetadata, Long> {
	/**
	 * Takes a java.util.Collection of ids, not the model Collection entity.
	 */
	public List<ExperimentMetadata> getMetadataByExperimentId(Collection<Long> experimentIds);
	public ExperimentMetadata getMetadataByExperimentId(Long experimentId);
}
