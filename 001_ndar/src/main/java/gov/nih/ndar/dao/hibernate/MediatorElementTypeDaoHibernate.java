/*
 * Looks up MediatorElementType records by type name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorElementTypeDao;
import gov.nih.ndar.model.MediatorElementType;

import java.util.List;

public class MediatorElementTypeDaoHibernate extends GenericDaoHibernate<MediatorElementType,Long> implements MediatorElementTypeDao 
{
	public MediatorElementTypeDaoHibernate(Class<MediatorElementType> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public MediatorElementType getByName( String name)
	{
		// Matches typeName exactly; zero matches and duplicate matches both yield null rather than
		// an exception.
		List<MediatorElementType> metList = getHibernateTemplate().find("from MediatorElementType met where met.typeName = ?", name);
		if(metList.size() == 1) return metList.get(0);
		return null;
	}
}
