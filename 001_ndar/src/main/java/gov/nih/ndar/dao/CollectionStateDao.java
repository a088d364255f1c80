/*
 * Persistence contract for collection states: list all of them or fetch one by its Long id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.CollectionState;

import java.util.List;

public interface CollectionStateDao extends GenericDao<CollectionState, Long> {

	public List<CollectionState> getAllCollectionStates();
	public CollectionState getCollectionStateById(Long stateId);
}
