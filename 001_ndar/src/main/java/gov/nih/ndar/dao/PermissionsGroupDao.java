/*
 * Data access for PermissionsGroup records by Long id. It adds a single-result lookup by name and
 * lists of active groups and of federated groups.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.PermissionsGroup;

import java.util.List;

public interface PermissionsGroupDao extends NdarDao<PermissionsGroup, Long> {
    PermissionsGroup getPermissionGroupByName(String name);

    List<PermissionsGroup> getActiveGroups();

    List<PermissionsGroup> getFederatedPermGroups();
}
