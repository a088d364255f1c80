/*
 * Looks up MapElementRequired records by deRequiredName.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MapElementRequiredDao;
import gov.nih.ndar.model.MapElementRequired;

import java.util.List;

public class MapElementRequiredDaoHibernate extends GenericDaoHibernate<MapElementRequired,Long> implements MapElementRequiredDao 
{
	public MapElementRequiredDaoHibernate(Class<MapElementRequired> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public MapElementRequired getByName(String name)
	{
		// Matches deRequiredName exactly; null is returned both when nothing matches and when more
		// than one row does.
		List<MapElementRequired> merList = getHibernateTemplate().find("from MapElementRequired mer where mer.deRequiredName = ?", name);
		if( merList.size() == 1) return merList.get(0);
		return null;
	}
}
