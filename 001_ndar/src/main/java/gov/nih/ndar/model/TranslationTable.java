/*
 * Maps each data element name of one data structure to a column name and a MediatorElementType,
 * within a named table of a MediatorDatabase. The structure name, table name and source must be
 * non-null at construction and cannot change afterwards. Elements are added one at a time and
 * looked up by name. Iteration yields the element names, and equality ignores the elements
 * entirely.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.util.Util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TranslationTable implements Iterable<String> {
	
	/**
	 * types and columns are written together in addDataElement, so both maps always share one key
	 * set.
	 */
	private Map<String, MediatorElementType> types;
	private Map<String, String> columns;		
	/**
	 * Read-only view of types.keySet(), created lazily on the first call to iterator().
	 */
	private Collection<String> names;	
	private String structureName;
	private String tableName;
	private MediatorDatabase source;
	
	public TranslationTable(String structureName, String tableName, MediatorDatabase source) {
		types = new HashMap<String, MediatorElementType>();
		columns = new HashMap<String, String>();		
		setDataStructureName(structureName);
		setTableName(tableName);
		setDataSource(source);
	}
		
	/**
	 * Throws IllegalArgumentException for a null column name or type, but accepts a null element
	 * name as a HashMap key. Adding a name that already exists replaces both its column and its
	 * type.
	 */
	public void addDataElement(String elementName, String columnName, MediatorElementType type) {
		if (columnName == null)
			throw new IllegalArgumentException(String.format("invalid column name - %s", columnName));
		if (type == null)
			throw new IllegalArgumentException(String.format("invalid element type - %s", type));
		columns.put(elementName, columnName);		
		types.put(elementName, type);
	}
	
	public boolean hasDataElement(String elementName) {
		return columns.containsKey(elementName);
	}
	
	/**
	 * Counts entries in types, which equals the column count because both maps share their keys.
	 */
	public int size() {
		return types.size();
	}
	
	private void setDataStructureName(String structureName) {
		if (structureName == null)
			throw new IllegalArgumentException("structureName == null");
		else
			this.structureName = structureName;
	}
	
	public String getDataStructureName() {
		return structureName;
	}
	
	private void setTableName(String tableName) {
		if (tableName == null)
			throw new IllegalArgumentException("tableName == null");
		else
			this.tableName = tableName;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	/**
	 * Returns null for a name that was never added.
	 */
	public String getColumnName(String elementName) {
		return  columns.get(elementName);
	}
	
	public MediatorElementType getType(String elementName) {
		return types.get(elementName);
	}
	
	private void setDataSource(MediatorDatabase source) {
		if (source == null)
			throw new IllegalArgumentException("source == null");
		else
			this.source = source;
	}
	
	public MediatorDatabase getDataSource() {
		return source;
	}	

	/**
	 * The view is live, so elements added later still appear in new iterators. Adding an element
	 * while an iterator is in use makes that iterator throw ConcurrentModificationException on its
	 * next step. Calling remove() on the iterator throws UnsupportedOperationException.
	 */
	public Iterator<String> iterator() {
		if(names==null){
			names = Collections.unmodifiableCollection(types.keySet());
		}
		return names.iterator();
	}
	
    /**
     * Two tables are equal when their structure name, table name and source match, whatever
     * elements they hold; hashCode combines the same three values.
     */
    @Override
   	public boolean equals(Object obj) {
    	if (this == obj)
    		return true;
    	if ((obj != null) && 
    		(getClass().equals(obj.getClass()))) {    		
	   		TranslationTable translation = (TranslationTable)obj;
	   		return (Util.equals(structureName, translation.structureName) &&
	   				Util.equals(tableName, translation.tableName) &&
	   				Util.equals(source, translation.source));	
    	}
    	/* Fall through. */
		return false;
    }
	   
    @Override
    public int hashCode() {
    	return Util.hashCode(structureName) ^ Util.hashCode(tableName) ^ Util.hashCode(source);
    }
    
    /**
     * source is never null after construction, so getFederationName() can always be called here.
     */
    @Override
    public String toString() {
    	return String.format("STRUCTURE NAME - %s TABLE NAME - %s SOURCE NAME - %s ELEMENT COUNT - %d", 
    			structureName, tableName, source.getFederationName(), columns.size());
    }

}
