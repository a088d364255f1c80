/*
 * Data access for MediatorDriver entities, using only the inherited generic operations with Long
 * keys.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorDriver;

public interface MediatorDriverDao extends GenericDao<MediatorDriver, Long> {
}
