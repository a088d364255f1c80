/*
 * Looks up MeasuringUnit records by unit name and unit type together.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MeasuringUnitDao;
import gov.nih.ndar.model.MeasuringUnit;

import java.util.List;

public class MeasuringUnitDaoHibernate extends GenericDaoHibernate<MeasuringUnit, Long>
	implements MeasuringUnitDao {

	public MeasuringUnitDaoHibernate(Class<MeasuringUnit> persistentClass) {
		super(persistentClass);
	}

	@Override
	public MeasuringUnit getByName(String unitName, String unitType) {
		
		// Both values must match exactly; a unit is returned only when exactly one has that pair,
		// otherwise null.
		List units = getHibernateTemplate().find("from MeasuringUnit " +
										" where unitName = ? " +
										" and unitType = ? ", new Object[] { unitName, unitType });
		if(units.size() == 1) return (MeasuringUnit) units.get(0);
		return null;
	}
	
}
