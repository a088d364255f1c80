package gov.nih.ndar.dao;

import gov.nih.ndar.model.MeasuringUnit;

public interface MeasuringUnitDao extends GenericDao<MeasuringUnit, Long> {
    /**
     * Matches on short name and description together, returning one unit, not a list.
     */
    public MeasuringUnit getByName( String shortName, String description);
}
