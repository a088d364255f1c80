/*
 * Data access for MediatorPluginType entities, using only the inherited generic operations with
 * Long keys.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorPluginType;

public interface MediatorPluginTypeDao extends GenericDao<MediatorPluginType, Long> {
}
