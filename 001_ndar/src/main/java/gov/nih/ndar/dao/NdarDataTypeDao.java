/*
 * Data access for NdarDataType entities, adding a single-result lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.NdarDataType;

public interface NdarDataTypeDao extends GenericDao<NdarDataType, Long> {
    NdarDataType getNdarDataTypeByName( String name );
}
