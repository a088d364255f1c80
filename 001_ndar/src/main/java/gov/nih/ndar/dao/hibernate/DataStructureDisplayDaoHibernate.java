package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataStructureDisplayDao;
import gov.nih.ndar.model.DataStructureDisplay;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the same queries as DataStructureDaoHibernate, returned as DataStructureDisplay lists.
 */
public class DataStructureDisplayDaoHibernate extends GenericDaoHibernate<DataStructureDisplay, Long> implements DataStructureDisplayDao
{
	public DataStructureDisplayDaoHibernate(Class<DataStructureDisplay> persistentClass) {
		super(persistentClass);
	}

	/**
	 * Get the data structure by its unique id.
	 */
	@Override
	public DataStructureDisplay find(Long id)
	{
		@SuppressWarnings("unchecked")
		List<DataStructureDisplay> dsList = getHibernateTemplate().find("from DataStructureDisplay ds where ds.id = ?", id);
		if(dsList.size() == 1)
		{
			return dsList.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getAll()
	{
		return getHibernateTemplate().find("from DataStructureDisplay ds order by UPPER(ds.title)");
	}

	/**
	 * Get the children lists of a specific data structure.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getChildrenDataStructureList(long dsId)
	{
		return getHibernateTemplate().find("from DataStructureDisplay ds where parentDsId =? order by UPPER(ds.title)",dsId);
	}

	/**
	 * Get a list of data structures by its status, owner, and type.
	 * Any input could be null, which indicates that the query won't
	 * filter the data structure by its null input field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getDataStructureList(DataStructureStatus status, User u, NdarDataType type)
	{
		// "1=1" lets each optional filter be appended with " and ".
		String sql = "from DataStructureDisplay ds where 1=1 ";
		List<String> filters = new ArrayList<String>();
		if(u!=null)
		{
			filters.add(" ds.owner like '"+u.getId()+"' ");
		}
		if( type != null)
		{
			filters.add(" ds.ndarDataType like '"+type.getId()+"' ");
		}
		if(status!=null)
		{
			filters.add(" ds.dsStatus like '"+status.getId()+"' ");
		}
		// A null argument adds no filter, so passing all nulls returns every structure.
		for(String filter: filters)
		{
			sql += " and "+filter;
		}
		sql += " order by UPPER(ds.title) ";
		return getHibernateTemplate().find(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay>  getDataStructureListSpecial(DataStructureStatus status, User u, NdarDataType type)
	{
		String sql = "from DataStructureDisplay ds ";
		if( type != null)
		{
			sql += " where ds.ndarDataType like '"+type.getId()+"' and ";
		}else
		{
			sql += " where ";
		}
		// u and status are dereferenced and must not be null. Type is the only optional filter.
		sql += " ( ds.owner like '"+u.getId()+"' or ds.dsStatus like '"+status.getId()+"' )";
		sql += " order by UPPER(ds.title) ";
		return getHibernateTemplate().find(sql);
	}

	/**
	 * Get a list of data structures by their status.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getDataStructureListByStatus(int status)
	{
		return getHibernateTemplate().find("from DataStructureDisplay ds where dsStatus="+status+" "+"order by UPPER(ds.title)");
	}

	/**
	 * Get a list of data structures owned by a user with a given status.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getDataStructureListByStatus(User u, int status)
	{
		return getHibernateTemplate().find("from DataStructureDisplay ds where owner =? and dsStatus="+status+" "+"order by UPPER(ds.title)", u);
	}

	/**
	 * Get a list of data structures owned by a user.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getDataStructureListByUser(User u)
	{
		return getHibernateTemplate().find("from DataStructureDisplay ds where owner =? order by UPPER(ds.title)", u);
	}

	/**
	 * Get data structure list that a user can view. (This is for search)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructureDisplay> getDataStructureList(User u)
	{
		// Returns the user's own structures together with published ones.
		return getHibernateTemplate().find("from DataStructureDisplay ds where ds.owner =? or ds.dsStatus.dsStatusName like 'Published'order by UPPER(ds.title)", u);
	}

}
