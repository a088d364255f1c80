/*
 * Data access for MediatorElementType entities, adding a single-result lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorElementType;

public interface MediatorElementTypeDao extends GenericDao<MediatorElementType, Long> {
    public MediatorElementType getByName( String name );
}
