/*
 * Persistence contract for data file endpoint info; both lookups, by id or by name, return lists,
 * and a third returns federated endpoint titles.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DatafileEndpointInfo;

import java.util.List;

public interface DatafileEndpointInfoDao extends GenericDao<DatafileEndpointInfo, Long> {

	public List<DatafileEndpointInfo> getDatafileEndpointInfoById(long endpointId);
	public List<DatafileEndpointInfo> getDataFileEndpointInfoByName(String endpointName);
	public List<String> getFederatedEndpointTitles();
}
