package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataStructureDao;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.User;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.stereotype.Repository;

@Repository("dataStructureDao")
public class DataStructureDaoHibernate extends GenericDaoHibernate<DataStructure, Long> implements DataStructureDao
{
	public DataStructureDaoHibernate(Class<DataStructure> persistentClass) {
		super(persistentClass);
	}

	/**
	 * Get the data structure by its unique id.
	 */
	@Override
	public DataStructure find(Long id)
	{
		// Returns null unless exactly one row has this id.
		@SuppressWarnings("unchecked")
		List<DataStructure> dsList = getHibernateTemplate().find("from DataStructure ds where ds.id = ?", id);
		if(dsList.size() == 1)
		{
			return dsList.get(0);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getAll()
	{
		// Titles are sorted without regard to case.
		return getHibernateTemplate().find("from DataStructure ds order by UPPER(ds.title)");
	}

	/**
	 * Get the children lists of a specific data structure.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getChildrenDataStructureList(long dsId)
	{
		return getHibernateTemplate().find("from DataStructure ds where parentDsId =? order by UPPER(ds.title)",dsId);
	}

	/**
	 * Get a list of data structures by its status, owner, and type.
	 * Any input could be null, which indicates that the query won't
	 * filter the data structure by its null input field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getDataStructureList(DataStructureStatus status, User u, NdarDataType type)
	{
		// "1=1" lets each optional filter be appended with " and " without tracking which filter
		// comes first.
		String sql = "from DataStructure ds where 1=1 ";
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
		// Filters are combined with AND. A null argument adds no filter, so passing all nulls
		// returns every structure.
		for(String filter: filters)
		{
			sql += " and "+filter;
		}
		sql += " order by UPPER(ds.title) ";
		return getHibernateTemplate().find(sql);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure>  getDataStructureListSpecial(DataStructureStatus status, User u, NdarDataType type)
	{
		String sql = "from DataStructure ds ";
		if( type != null)
		{
			sql += " where ds.ndarDataType like '"+type.getId()+"' and ";
		}else
		{
			sql += " where ";
		}
		// Unlike getDataStructureList, u and status are both dereferenced here and must not be
		// null. The result is structures owned by u or having the status, further limited to the
		// type when one is given.
		sql += " ( ds.owner like '"+u.getId()+"' or ds.dsStatus like '"+status.getId()+"' )";
		sql += " order by UPPER(ds.title) ";
		return getHibernateTemplate().find(sql);
	}

	/**
	 * Get a list of data structures by their status.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getDataStructureListByStatus(int status)
	{
		// The status is compared as a number against the status column.
		return getHibernateTemplate().find("from DataStructure ds where dsStatus="+status+" "+"order by UPPER(ds.title)");
	}

	/**
	 * Get a list of data structures owned by a user with a given status.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getDataStructureListByStatus(User u, int status)
	{
		return getHibernateTemplate().find("from DataStructure ds where owner =? and dsStatus="+status+" "+"order by UPPER(ds.title)", u);
	}

	/**
	 * Get a list of data structures owned by a user.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getDataStructureListByUser(User u)
	{
		return getHibernateTemplate().find("from DataStructure ds where owner =? order by UPPER(ds.title)", u);
	}

	/**
	 * Get data structure list that a user can view. (This is for search)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getDataStructureList(User u)
	{
		// Returns the user's own structures together with any whose status name is 'Published'.
		return getHibernateTemplate().find("from DataStructure ds where ds.owner =? or ds.dsStatus.dsStatusName like 'Published'order by UPPER(ds.title)", u);
	}

	/**
	 * Get the draft version of a data structure.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DataStructure getDraftVersion(String name)
	{
		// Matches every short name that is name followed by two characters, and the version is read
		// from those last two characters.
		List<DataStructure> dsList = getHibernateTemplate().find("from DataStructure ds where shortName like ? ", name + "__");
		DataStructure currentLast = null;
		int version = 0;
		for(DataStructure ds: dsList)
		{
			String shortName = ds.getShortName();
			// The last two characters must be digits, or valueOf throws NumberFormatException. For
			// example, "abc03" gives 3. A name shorter than two characters makes substring throw.
			int v = Integer.valueOf(shortName.substring(shortName.length()-2));
			if(v > version)
			{
				version = v;
				currentLast = ds;
			}
		}
		// the last version is not a published version.
		if(currentLast != null && !currentLast.getDsStatus().getDsStatusName().equals("Published"))
		{
			return currentLast;
		}
		return null;
	}

	/**
	 * Get the last version number of a data structure.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public long getLastVersion(String name)
	{
		List<String> names = getHibernateTemplate().find("select ds.shortName from DataStructure ds where ds.shortName like ?", name + "__");
		int version = 0;
		for(String shortName: names)
		{
			// Uses the same two-digit suffix rule. Returns 0 when no short name matches.
			int v = Integer.valueOf(shortName.substring(shortName.length()-2));
			if(v > version)
			{
				version = v;
			}
		}
		return version;
	}

	/**
	 * Get a data structure object by its short name.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DataStructure getDataStructureByName(String dsShortName)
	{
		// Without wildcards, like acts as an exact match unless the name itself holds % or _.
		// Returns null unless exactly one structure matches.
		List<DataStructure> dsList = getHibernateTemplate().find("from DataStructure ds where ds.shortName like ?", dsShortName);
		if(dsList.size()==1)
		{
			return dsList.get(0);
		}
		return null;
	}

	/**
	 * Delete a data structure and the data elements.
	 */
	@Override
	public void deleteDataStructureAndDataElements(DataStructure ds)
	{
		// Removal is done by the remove_data_structure database procedure, with the id passed in
		// the call text.
		String call = "call remove_data_structure ("+ds.getId()+")";
		Statement st = null;
		ResultSet rs = null;
		Session session = null;
		try
		{
			// Uses the JDBC connection of the current session, and that connection is closed in
			// the finally block.
			session = getHibernateTemplate().getSessionFactory().getCurrentSession();
			st = session.connection().createStatement();

			st.executeQuery( call);
		}
		catch(SQLException e)
		{
			// Errors reach the caller, which can tell that the removal failed.
			throw new UncategorizedSQLException("deleteDataStructureAndDataElements", call, e);
		}finally
		{
			try
			{
				if (rs != null) {
					rs.close();
				}
				rs = null;
				if (st != null) {
					st.close();
				}
				st = null;
				if (session != null) {
					session.connection().close();
				}
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get a list of public data structures.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getPublicDataStructures()
	{
		// A publicStatus of 1 marks a structure as public.
		return getHibernateTemplate().find("from DataStructure ds  where ds.publicStatus = 1");
	}

	/**
	 * Get a list of public data structures based on a certain type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataStructure> getPublicDataStructures(String typeName)
	{
		// Matches the data type by exact name, and only among public structures.
		return getHibernateTemplate().find("from DataStructure ds  where ds.publicStatus = 1  and ds.ndarDataType.dataTypeName = ? ", typeName);
	}


	/**
	 * Get a list of the data types.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<NdarDataType> getDataTypes()
	{
		List<NdarDataType> dataTypes= getHibernateTemplate().find("from NdarDataType");
		return dataTypes;
	}

	/**
	 * Check to see if a data summary form has the same title with another one.
	 * @param title the title of the form.
	 * @param dispShortName the disp short name. When we edit the title, there could be two dsws, one is the draft copy, and one is the disp copy.
	 *  But the draft copy definitely fits the requirement. We would like the system to skip this draft copy and only look for the disp copy by
	 *  checking its disp short name.
	 */
	@Override
	public boolean checkTitleExists(String title, String dispShortName)
	{
		@SuppressWarnings("unchecked")
		List<DataStructure> dsList = getHibernateTemplate().find("from DataStructure where upper(title) like upper(?) and shortName not like ?", new Object[] { title, dispShortName + "%" });
		if( dsList.size()!= 0)
			return true;
		return false;
	}
}
