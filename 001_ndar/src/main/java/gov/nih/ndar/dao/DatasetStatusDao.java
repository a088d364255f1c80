/*
 * Persistence contract for dataset statuses, adding lookup by status name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DatasetStatus;

public interface DatasetStatusDao extends GenericDao<DatasetStatus, Long> {

	public DatasetStatus findDsStatusByStatusName(String statusName);
}
