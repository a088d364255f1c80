/*
 * Data access for MediatorDatabase entities, adding a single-result lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorDatabase;

public interface MediatorDatabaseDao extends GenericDao<MediatorDatabase, Long> {
    public MediatorDatabase getByName( String name );
}
