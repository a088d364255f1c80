package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructureStatus;

public interface DataStructureStatusDao extends GenericDao<DataStructureStatus, Long> {

	/**
	 * Looks up a status by name and returns a single status.
	 */
	public DataStructureStatus getByName(String name);
}
