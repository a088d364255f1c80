package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataElementDao;
import gov.nih.ndar.model.DataElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.classic.Session;
import org.springframework.stereotype.Repository;

@Repository("dataElementDao")
public class DataElementDaoHibernate extends GenericDaoHibernate<DataElement, Long> implements DataElementDao {

	// maximum number of names placed in a single IN clause
	private static final int IN_CLAUSE_LIMIT = 1000;

	public DataElementDaoHibernate(Class<DataElement> persistentClass) {
		super(persistentClass);
	}

	@Override
	public DataElement getDataElementByName(String name) {
		@SuppressWarnings("unchecked")
		List<Object> matches = this.getHibernateTemplate().find("from DataElement where dataElementName=?",
				name);
		// Returns null both when no element has this name and when more than one does.
		if (matches.size() == 1) {
			return (DataElement) matches.get(0);
		}
		return null;
	}
	
	/**
	 * Utility to convert a selection of the elementnames list to sql,
	 *   beginning at the specified index, extending as far as 1000 elements (or the end of the list,
	 *   whichever comes first). Each name becomes a positional parameter.
	 * @return a String containing the generated sql clause 
	 */
	private String toSQL(List<String> elementnames, int start) {
		StringBuilder str = new StringBuilder();
		
		// The end is clamped to the list size, so the last chunk may be shorter. For example, 2500
		// names with start 2000 give 500 placeholders.
		int end = Math.min(start + IN_CLAUSE_LIMIT, elementnames.size());
		for (int i = start; i < end; i++) {
			str.append("?, ");
		}
		
		// remove the tailing ", "
		if (str.length() > 0) {
			// Trims only when at least one placeholder was written.
			str.setLength(str.length() - 2);
		}
		
		return String.format("element_name IN (%s)", str.toString());
	}
	
	@Override
	public long byteCount(List<String> elementnames) {
		// look up the size and type of each data element
		//  based on the list of data element names

		// create an SQL statement for each set of elementnames,
		// with at most IN_CLAUSE_LIMIT names per IN clause
		int nameCount = elementnames.size();
		// Counts the full chunks of IN_CLAUSE_LIMIT names. For example, 2500 names give 2 full
		// clauses here, plus a 500-name remainder added below, and all clauses are joined with OR.
		int statementCount = elementnames.size() / IN_CLAUSE_LIMIT;
		List<String> statements = new ArrayList<String>(statementCount + 1);
		for (int i = 0; i < statementCount; i ++) {
			statements.add(toSQL(elementnames, i * IN_CLAUSE_LIMIT));
		}
		int index = statementCount * IN_CLAUSE_LIMIT;
		// Skips an empty remainder when the size is an exact multiple. For example, 2000 names
		// give exactly 2 clauses.
		if (nameCount - index > 0) {
			statements.add(toSQL(elementnames, index));
		}
		// No names, no clauses, and nothing to count.
		if (statements.isEmpty()) {
			return 0;
		}
		
		StringBuilder str = new StringBuilder("SELECT data_element.element_name, data_element.element_size, data_element_type.type_name FROM data_element INNER JOIN data_element_type ON data_element.type_id = data_element_type.id WHERE ");
		for (String sql : statements) {
			str.append(sql).append(" OR ");
		}
		
		// remove the tailing " OR "
		str.setLength(str.length() - 4);
		
		Session session = null;
		try {
			// Opens a separate session rather than using the current one, so it is closed in the
			// finally block.
			session = getSessionFactory().openSession();
			SQLQuery query = session.createSQLQuery(str.toString());
			// the placeholders appear in the same order as the names
			for (int i = 0; i < elementnames.size(); i++) {
				// Parameter indexes are zero-based and continue across chunks, matching the order
				// in which toSQL wrote the placeholders.
				query.setString(i, elementnames.get(i));
			}
			List<?> results = query.list();
			// Each matched row is counted once. A name with no row adds nothing, and a name listed
			// twice still matches its row only once.
			long total = 0;
			for (Object result : results) {
				// type of each row is an array of objects
				Object[] row = (Object[]) result;
				
				// size will either be set (String),
				//   or be null (GUID, Date, File, Thumbnail, and Unknown)
				BigDecimal size = (BigDecimal) row[1];
				String type = (String) row[2];
				
				// A null size counts as zero. Only String rows use the size; every other type has
				// a fixed byte count.
				if (size == null) {
					size = new BigDecimal(0);
				}
				
				// counting behavior differs by the type column
				long bytes = 0;
				// String rows count 2 bytes per character, so size 50 gives 100 bytes. Date counts
				// 20 bytes; GUID, File and Thumbnail count 510; any other type counts 4.
				if (type.equals("String") || type.equals("Date") || type.equals("GUID") || type.equals("File") || type.equals("Thumbnail")) {
					if (type.equals("String")) {
						// 2 bytes per character
						bytes = size.intValue() << 1;
					}
					else if (type.equals("Date")) {
						// dates are counted as 20 bytes
						bytes = 20;
					}
					else {
						// GUID, File, and Thumbnail
						bytes = 510;
					}
				}
				else {
					// 4 byte integer
					bytes = 4;
				}
				
				total += bytes;
			}
			return total;
		}
		finally {
			// close session always
			session.close();
		}
	}
}
