/*
 * Data access for SharedStatus entities, adding a single-result lookup by name and a full listing.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.SharedStatus;

import java.util.List;

public interface SharedStatusDao extends GenericDao<SharedStatus, Long> {
    SharedStatus getSharedStatusByName(String name);

    List<SharedStatus> getAllSharedStatuses();
}
