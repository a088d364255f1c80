/*
 * Persistence contract for dataset permissions: list a user's permissions or test one user and
 * dataset pair.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DatasetPermission;

import java.util.List;

public interface DatasetPermissionDao extends GenericDao<DatasetPermission, Long> {
	public List<DatasetPermission> getAllForUser(Long userId);
	public boolean contains(Long userId, Long datasetId);
}
