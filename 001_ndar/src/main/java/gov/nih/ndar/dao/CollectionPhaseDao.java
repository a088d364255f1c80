/*
 * Persistence contract for collection phases: list all of them or fetch one by its Long id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.CollectionPhase;

import java.util.List;

public interface CollectionPhaseDao extends GenericDao<CollectionPhase, Long> {

	public List<CollectionPhase> getAllCollectionPhases();
	public CollectionPhase getCollectionPhaseById(Long phaseId);
}
