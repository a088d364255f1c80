/*
 * Data access for MapElementRequired entities, adding a single-result lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MapElementRequired;

public interface MapElementRequiredDao extends GenericDao<MapElementRequired, Long> {

    MapElementRequired getByName( String name );
}
