/*
 * Contract for data structure URLs, built on NdarDao and listed by data structure id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructureUrl;

import java.util.List;

public interface DataStructureUrlDao extends NdarDao<DataStructureUrl, Long> {

	public List<DataStructureUrl> findUrlByDataStructure(long dataStructureId);
}
