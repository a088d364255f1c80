/*
 * Data access for Role entities, adding lookups by name and by id and removal by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Role;

public interface RoleDao extends GenericDao<Role, Long> {
    Role getRoleByName(String name);

    Role getRoleById(Long id);

    void removeRole(String name);
}
