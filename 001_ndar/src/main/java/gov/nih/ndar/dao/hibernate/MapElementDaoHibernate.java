/*
 * Reads, searches and deletes MapElement rows, which tie a data element to a data structure.
 * Lookups and existence checks run HQL by element or structure id. The two search methods first
 * run native SQL on the current session's JDBC connection to collect up to 1000 matching ids, then
 * load those entities with HQL. The delete methods load rows by id, clear both links, save, then
 * delete, returning true unless an exception is thrown.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MapElementDao;
import gov.nih.ndar.model.DataElement;
import gov.nih.ndar.model.MapElement;
import gov.nih.ndar.model.User;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.stereotype.Repository;

@Repository("mapElementDao")
public class MapElementDaoHibernate extends GenericDaoHibernate<MapElement, Long>
	implements MapElementDao 
{
	public MapElementDaoHibernate(Class<MapElement> persistentClass) {
		super(persistentClass);
	}

	@Override
	public boolean deleteMapElementsByDataElement(long deId)
	{
		// Shares its steps with deleteMapElementsByDataStructure: the links are nulled and saved
		// before deleteAll removes the same objects.
		List<MapElement> meList = getMapElementListByDataElement(deId);
		 
		for (MapElement me : meList) {
			me.setDataElement(null);
			me.setDataStructure(null);
		}
		getHibernateTemplate().saveOrUpdateAll(meList);
		getHibernateTemplate().deleteAll(meList);
		
		return true;
	}
	
	@Override
	public boolean deleteMapElementsByDataStructure(long dsId)
	{
		List<MapElement> meList = getMapElementListByDataStructure(dsId);
		 
		for (MapElement me : meList) {
			me.setDataElement(null);
			me.setDataStructure(null);
		}
		getHibernateTemplate().saveOrUpdateAll(meList);
		getHibernateTemplate().deleteAll(meList);
		
		return true;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<MapElement> getMapElementListByDataElement(long deId)
	{
		// The id is compared against the dataElement association as quoted text.
		return getHibernateTemplate().find("select me from MapElement me where me.dataElement = '" + deId + "'");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<MapElement> getMapElementListByDataStructure(long dsId)
	{
		// Uses like with no wildcards, so only an exact id text matches.
		return getHibernateTemplate().find("from MapElement me where me.dataStructure like '" + dsId + "'");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean isElementMapped(long deId)
	{
		// Counts only map elements whose structure exists in DataStructure, through the join on
		// ds.id; any such row makes the answer true.
		List<MapElement> meList = getHibernateTemplate().find("select me from MapElement me, " +
																"DataStructure ds " +
																"where ds.id = me.dataStructure " +
																"and me.dataElement = '" + deId + "'");
		if (meList.size() > 0) return true;
		
		return false;
	}
	
	/**
	 * Is element mapped to datastructure of status? 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean isElementMappedToStatus(long deId, String status)
	{
		// The status is bound as a parameter and matched exactly against the structure's status
		// name.
		List<MapElement> meList = getHibernateTemplate().find("select me " +
															"from MapElement me, " +
															"DataStructure ds, " +
															"DataStructureStatus dss " +
															"where ds.id = me.dataStructure " +
															"and ds.dsStatus = dss.id " +
															"and dss.dsStatusName = ? " +
															"and me.dataElement = '" + deId + "'", status);
		if (meList.size() > 0) return true;
		
		return false;
	}
	
	/**
	 * Two steps: a native SQL query collects matching data element ids, then HQL loads those
	 * entities. The text matches element name, short description, description or keyword name,
	 * case-insensitively. filter and status must be non-null, since equals is called on them.
	 */
	@Override
	public List<DataElement> search(User user, String term, String filter, String status) {
		// term is wrapped as %term% and bound to all four like placeholders, so term "age" matches
		// "Average score" in any of the four columns.
		String pattern = "%" + term + "%";
		List<String> params = new ArrayList<String>();
		String sql = 
			new StringBuilder("select distinct data_element.id as id ")
			.append(" from data_element")
			.append(" left outer join keyword_element on keyword_element.data_element_id = data_element.id")
			.append(" left outer join keyword on keyword_element.keyword_id = keyword.id")
			.append(" left outer join map_element on map_element.data_element_id = data_element.id")
			.append(" left outer join data_structure on map_element.data_structure_id = data_structure.id")
			.append(" left outer join data_structure_status on data_structure.status_id = data_structure_status.id")
			.append(" where ( upper(data_element.element_name) like upper(?) or ")
			.append(" upper(data_element.short_description) like upper(?) or ")
			.append(" upper(data_element.description) like upper(?) or ")
			.append(" upper(keyword.keyword_name) like upper(?)")
			.append(")")
			.toString();
		params.add(pattern);
		params.add(pattern);
		params.add(pattern);
		params.add(pattern);

		// Placeholders are appended in the same order as params, so the i-th entry binds to the
		// i-th ?. Filter "0" with "Published" limits results to structures of that status. Filter
		// "0" with any other status except All and Unattached also requires the user to own the
		// structure. Filter "-1" keeps elements the user created, and any other combination adds
		// no restriction.
		if (filter.equals("0") && status.equals("Published")) {
			sql += " and ( data_structure_status.status_name = ? )";
			params.add(status);
		} else if (filter.equals("0") && !status.equals("All") && !status.equals("Unattached")) {
			sql += " and ( data_structure.owner_id = ? AND data_structure_status.status_name = ? )";
			// User ids are bound as strings because every parameter goes through setString.
			params.add(String.valueOf(user.getId()));
			params.add(status);
			
		} else if (filter.equals("-1")) {
			sql += " and ( data_element.created_By = ? )";
			params.add(String.valueOf(user.getId()));
		}
		
		// This applies whatever the filter. An element with no map_element row has a null
		// data_structure_id after the outer join, and COUNT skips nulls, so its group counts 0 and
		// passes the having clause.
		if (status.equals("Unattached")) { // find unattached elements
		  sql += " group by data_element.id, map_element.data_structure_id " + 
		         " having COUNT(map_element.data_structure_id) = 0 ";
		}
			
		String ids = "";
		
	    Connection conn = null;	    
	    PreparedStatement st = null;
	    ResultSet rs = null;
	    try 
	    {
	    	SessionFactory sf = getHibernateTemplate().getSessionFactory();
	    	Session s = sf.getCurrentSession();
	        conn = s.connection();
	        st = conn.prepareStatement(sql);
	        for (int i = 0; i < params.size(); i++)
	        	st.setString(i + 1, params.get(i));
	        rs = st.executeQuery();		    	        
	        
	        // collect at most 1000 ids
	        for (int i=0;rs.next() && i < 1000;i++)		        	
	        	ids += rs.getString("id") + ", ";		        
	       
	        // Ids are joined as "7, 9, 12, ". With no rows the string stays empty and has no
	        // comma, so an empty list is returned. Otherwise everything from the last comma on is
	        // cut, leaving "7, 9, 12" for the in clause.
	        if (!ids.contains(","))		        	
	        	return new ArrayList<DataElement>();
	       
	        ids = ids.substring(0,ids.lastIndexOf(","));
	        
	        sql = "from DataElement de where de.id in (" + ids + ")";
	        
	    	return getHibernateTemplate().find(sql);
	    } 
	    catch (SQLException ex) 
	    {
	    	// A SQLException is printed and turned into a null result rather than an empty list,
	    	// so callers must handle null.
	    	ex.printStackTrace();
	        return null;
	    }
	    finally	    
	    {
	    	// The result set, statement and connection are closed in that order, each in its own
	    	// try, so a failure closing one still lets the rest be closed.
	    	try 
			{
				if(rs!=null) rs.close();
				rs = null;
			} 
			catch (SQLException e) {e.printStackTrace();	}

	    	try 
			{
				if(st!=null) st.close();
				st = null;
				
			} catch (SQLException e) {e.printStackTrace();}
			
			try 
			{
				if(conn!=null) conn.close();
				conn = null;
			} catch (SQLException e) {e.printStackTrace();}

		 	    		    	    
	    }   	
	}
	
	
	/**
	 * Map elements of data structure dsId whose alias, keyword, element name, description or short
	 * description contains term, case-insensitively. Uses the same two-step id collection as the
	 * data element search.
	 */
	@Override
	public List<MapElement> search(User user, String dsId, String term) {
		// Unlike the element search, results are limited to one structure and take no user or
		// status filter; the alias join adds map-element aliases to the matched text.
		String ids = "";		
		String pattern = "%" + term + "%";
		// The select has no distinct, so an id repeats when several aliases or keywords match.
		// Repeats count toward the 1000, but the in clause loads each entity once.
		String sql = 
			new StringBuilder("select map_element.id as id")
			.append(" from map_element")
			.append(" join data_element on map_element.DATA_ELEMENT_ID = data_element.id")
			.append(" left outer join alias on alias.MAP_ELEMENT_ID = map_element.id")
			.append(" left outer join keyword_element on keyword_element.DATA_ELEMENT_ID = data_element.id")
			.append(" left outer join keyword on keyword_element.KEYWORD_ID = keyword.id")
			.append(" where map_element.data_structure_id = ?")
			.append(" AND (")
			.append("(upper(alias.ALIAS_NAME) like upper(?)) ")
			.append("or (upper(keyword.KEYWORD_NAME) like upper(?)) ")
			.append("or (upper(data_element.ELEMENT_NAME) like upper(?)) ")
			.append("or (upper(data_element.DESCRIPTION) like upper(?)) ")
			.append("or (upper(data_element.SHORT_DESCRIPTION) like upper(?)")
			.append("))")			
		    .toString();			
		
	    Connection conn = null;	    
	    PreparedStatement st = null;
	    ResultSet rs = null;
	    try 
	    {
	    	SessionFactory sf = getHibernateTemplate().getSessionFactory();
	    	Session s = sf.getCurrentSession();
	        conn = s.connection();
	        st = conn.prepareStatement(sql);
	        // Parameter 1 is the structure id as text; parameters 2 through 6 all take %term% for
	        // the five like tests.
	        st.setString(1, dsId);
	        for (int i = 2; i <= 6; i++)
	        	st.setString(i, pattern);
	        rs = st.executeQuery();		    	        
	        
	        // collect at most 1000 ids
	        for (int i=0;rs.next() && i < 1000;i++)		        	
	        	ids += rs.getString("id") + ", ";		        
	       
	        // Uses the same id-list handling as the element search: no rows give an empty list,
	        // otherwise the trailing comma is cut before the HQL in clause.
	        if (!ids.contains(","))		        	
	        	return new ArrayList<MapElement>();
	       
	        ids = ids.substring(0,ids.lastIndexOf(","));
	        
	        sql = "from MapElement me where me.id in (" + ids + ")";
	        
	    	return getHibernateTemplate().find(sql);
	    } 
	    catch (SQLException ex) 
	    {
	    	ex.printStackTrace();
	        return null;
	    }
	    finally	    
	    {
	    	try 
			{
				if(rs!=null) rs.close();
				rs = null;
			} 
			catch (SQLException e) {e.printStackTrace();	}

	    	try 
			{
				if(st!=null) st.close();
				st = null;
				
			} catch (SQLException e) {e.printStackTrace();}
			
			try 
			{
				if(conn!=null) conn.close();
				conn = null;
			} catch (SQLException e) {e.printStackTrace();}

		 	    		    	    
	    }   	
	}
	
	@Override
	public void deleteAll(Set<MapElement> mapElements) {
		getHibernateTemplate().deleteAll(mapElements);
	}
	
}
