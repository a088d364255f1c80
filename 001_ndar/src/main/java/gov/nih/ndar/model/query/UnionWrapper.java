/*
 * Bundles a list of queries with paging limits and with the elements, structures and selects that
 * all of them touch. The constructor walks each query in list order, adding its initial select and
 * both sides of every join. These go into sets shared across queries, so an item used by two
 * queries appears once.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "UnionWrapper")
@XmlRootElement
public class UnionWrapper {

	@XmlElementWrapper @XmlElement(name="query")
	private List<Query> queryList;
	
	@XmlElementWrapper @XmlElement(name="dataElement")
	private Set<XmlDataElement> deList = new LinkedHashSet<XmlDataElement>();
	
	@XmlElementWrapper @XmlElement(name="dataStructure")
	private Set<XmlDataStructure> dsList = new LinkedHashSet<XmlDataStructure>();
	
	@XmlElementWrapper @XmlElement(name="select")
	private Set<Select> selectList = new LinkedHashSet<Select>();
	
	@XmlElementWrapper @XmlElement(name="selectedRows")
	private Set<Integer> selectedRows = new HashSet<Integer>();
	
	private long maxRows;
	private long maxSize;
	private int startRow;
	
	public UnionWrapper() {
		
	}
	
	/**
	 * The list is stored as given rather than copied, and each query in it must have a non-null
	 * initial select.
	 */
	public UnionWrapper(List<Query> queryList, long maxRows, long maxSize, int startRow) {
		this();
		this.queryList = queryList;
		this.maxRows = maxRows;
		this.maxSize = maxSize;
		this.startRow = startRow;
		for(Query q : queryList)
		    processQuery(q);
	}
	
	/**
	 * Performs the same walk as QueryWrapper.processQuery. Order in the linked sets follows the
	 * query list, then each query's initial select, then its joins.
	 */
	private void processQuery(Query query) {
		Select init = query.getInitialSelect();
		deList.addAll(init.getElementList());
		dsList.add(init.getDataStructure());
		selectList.add(init);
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
	
	public List<Query> getQueryList() {
		// Created on first access, so a wrapper built with no arguments or by unmarshalling still
		// returns a usable list.
		if(queryList == null) {
			queryList = new ArrayList<Query>();
		}
		return queryList;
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
    	// Replaces rather than merges, so passing an empty collection clears the selection.
    	selectedRows.clear();
    	selectedRows.addAll(rows);
    }
    
    public Set<Integer> getSelectedRows( ) {
    	return selectedRows;
    }

}
