/*
 * Bundles a query with its paging limits and with the data elements, data structures and selects
 * it touches, so the receiver can label result columns. The four-argument constructor fills those
 * three collections from the query at once. Selected rows and cohorts are set afterwards, and each
 * setter replaces any earlier contents. Every collection is a set, so a repeated item is kept
 * once.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper class used to asset the query on the client side.  It contains the query, a setc if data elements, and a set of data structures.
 * These are used on the client side to create reasonable columns when the table is returned
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "QueryWrapper")
@XmlRootElement
public class QueryWrapper {

	private Query query;
	
	/**
	 * Linked sets keep the order in which processQuery first meets each item, starting with the
	 * initial select, while duplicates from repeated structures or joins collapse.
	 */
	@XmlElementWrapper @XmlElement(name="dataElement")
	private Set<XmlDataElement> deList = new LinkedHashSet<XmlDataElement>();
	
	@XmlElementWrapper @XmlElement(name="dataStructure")
	private Set<XmlDataStructure> dsList = new LinkedHashSet<XmlDataStructure>();
	
	@XmlElementWrapper @XmlElement(name="select")
	private Set<Select> selectList = new LinkedHashSet<Select>();
	
	@XmlElementWrapper @XmlElement(name="selectedRows")
	private Set<Integer> selectedRows = new HashSet<Integer>();
	
	@XmlElementWrapper @XmlElement(name="cohorts")
	private Set<Long> cohorts = new HashSet<Long>();

	private long maxRows;
	private long maxSize;
	private int startRow;
	
	public QueryWrapper() {
		
	}
	
	/**
	 * The query must have a non-null initial select, because processQuery reads it without a
	 * check.
	 */
	public QueryWrapper(Query query, long maxRows, long maxSize, int startRow) {
		this();
		this.query = query;
		this.maxRows = maxRows;
		this.maxSize = maxSize;
		this.startRow = startRow;
		processQuery(query);
	}
	
	private void processQuery(Query query) {
		Select init = query.getInitialSelect();
		deList.addAll(init.getElementList());
		dsList.add(init.getDataStructure());
		selectList.add(init);
		// Both sides of every join are added, so a structure joined several times still lands once
		// in dsList, and an equal select lands once in selectList.
		for (Join join : query.getJoins()) {
			Select from = join.getFromSelect();
			deList.addAll(from.getElementList());
			dsList.add(from.getDataStructure());
			selectList.add(from);
			Select to = join.getToSelect();
			deList.addAll(to.getElementList());
			dsList.add(to.getDataStructure());
			selectList.add(to);
		}
	}
	
	public Query getQuery() {
		return query;
	}
	
	public long getMaxRows() {
    	return maxRows;
    }

    public long getMaxSize() {
    	return maxSize;
    }

    public int getStartRow() {
    	return startRow;
    }

    public void setSelectedRows(Collection<Integer> rows) {
    	// Clearing first makes this a replace, not a merge; a null collection makes addAll throw
    	// NullPointerException after the set is already cleared.
    	selectedRows.clear();
    	selectedRows.addAll(rows);
    }
    
    public Set<Integer> getSelectedRows( ) {
    	return selectedRows;
    }
    
    public void setCohorts(Collection<Long> cohorts) {
    	this.cohorts.clear();
    	this.cohorts.addAll(cohorts);
    }
    
    public Collection<Long> getCohorts() {
    	return cohorts;
    }
}
