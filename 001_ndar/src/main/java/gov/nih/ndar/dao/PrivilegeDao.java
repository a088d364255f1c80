/*
 * Data access for Privilege entities, adding single-result lookups by name and by id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Privilege;

public interface PrivilegeDao extends GenericDao<Privilege, Long> {
    Privilege getByName(String name);

    Privilege getById(Long id);
}
