/*
 * Reads and deletes Alias rows through Hibernate, keyed by map element or by the data structure
 * that owns it. The two single-key deletes run the matching find query and then delete every
 * entity it returned, so both return true. The set-based delete bypasses entity loading and sends
 * one SQL DELETE over the current session's JDBC connection.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.AliasDao;
import gov.nih.ndar.model.Alias;
import gov.nih.ndar.model.MapElement;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.jdbc.UncategorizedSQLException;
import org.springframework.stereotype.Repository;

@Repository("aliasDao")
public class AliasDaoHibernate extends GenericDaoHibernate<Alias, Long>
		implements AliasDao {

	public AliasDaoHibernate(Class<Alias> persistentClass) {
		super(persistentClass);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.AliasDao#findAliasesByMapElement(long)
	 */
	@Override
	public List<Alias> findAliasesByMapElement(long meId) {
		// The id is written into the HQL as a quoted literal compared with like; an id with no
		// aliases yields an empty list.
		return getHibernateTemplate().find("from Alias a where a.mapElement like '" + meId + "'");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.AliasDao#findAliasesWithinDS(long)
	 */
	@Override
	public List<String> findAliasesWithinDS(long dsId) {
		return getHibernateTemplate().find("select a.name from Alias a where a.mapElement.dataStructure like '" + dsId + "'");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.AliasDao#findAliasesByDataStructure(long)
	 */
	@Override
	public List<Alias> findAliasesByDataStructure(long dsId) {
		return getHibernateTemplate().find("from Alias a where a.mapElement.dataStructure like '" + dsId + "'");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.dao.AliasDao#deleteAliasesByMapElement(long)
	 */
	@Override
	public boolean deleteAliasesByMapElement(long meId) {
		// Loads the matching entities first so deleteAll can remove each of them; an empty result
		// deletes nothing and still returns true.
		getHibernateTemplate().deleteAll(findAliasesByMapElement(meId));
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.dao.AliasDao#deleteAliasesByDataStructure(long)
	 */
	@Override
	public boolean deleteAliasesByDataStructure(long dsId) {
		getHibernateTemplate().deleteAll(findAliasesByDataStructure(dsId));
		return true;
	}
	
	/* (non-Javadoc)
	 * @see gov.nih.ndar.dao.AliasDao#deleteAliasesByMapElementList(java.util.Set)
	 */
	@Override
	public void deleteAliasesByMapElementList(Set<MapElement> meList) {
		// Builds a list such as "4, 9, " for ids 4 and 9; an empty set leaves the string empty, so
		// the trimmed check below skips the delete.
		String ids = "";
		for(MapElement me:meList){
			ids = ids + me.getId() + ", ";
		}
		if(!ids.trim().equals("")){
			// Cutting at the last comma drops the trailing separator, so ids 4 and 9 become in (4,
			// 9).
			String sql = "delete from ALIAS where ALIAS.MAP_ELEMENT_ID in (" + ids.substring(0, ids.lastIndexOf(",")) + ")";
			Connection conn = null;
			Statement st = null;
			try {
				SessionFactory sf = getHibernateTemplate().getSessionFactory();	
				// The statement runs on the connection of the session bound to the current
				// context, which getCurrentSession requires to exist.
				Session s = sf.getCurrentSession();
				conn = s.connection();
				st = conn.createStatement();
				st.execute(sql);
			}
			catch (SQLException ex) {throw new UncategorizedSQLException("deleteAliasesByMapElementList", sql, ex);}
			finally {
				// Statement and connection are closed in separate try blocks so a failure closing
				// the statement still lets the connection close; close errors are only printed.
				try{
					if (st!=null) 
						st.close();
					st=null;
				}
				catch (SQLException ex) {ex.printStackTrace();}
				try{
					if (conn!=null) 
						conn.close();
					conn=null;
				}
				catch (SQLException ex) {ex.printStackTrace();}
			}
		}
	}
}
