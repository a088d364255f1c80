package gov.nih.ndar.dao;

import gov.nih.ndar.model.MeasuringUnit;

public interface MeasuringUnitDao extends GenericDao<MeasuringUnit, Long> {
    /**
     * Matches on unit name and unit type together, returning one unit, not a list.
     */
    public MeasuringUnit getByName( String unitName, String unitType);
}
