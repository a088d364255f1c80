/*
 * Holds one page of query results: the columns, this page's rows, the page's start row and the
 * total row count across all pages. Column and row lists are created on first access. print writes
 * a header with the row range, then one fixed-width line per row, with each width taken from the
 * column's text.
 */
package gov.nih.ndar.model.query;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
* A representation of the query results
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "Table")
@XmlRootElement
public class Table {
    
    private String queryId;
    private int totalRows;
    private int startRow;
    
    @XmlElementWrapper
    @XmlElement(name="column")
    private List<Column> columns;

    @XmlElementWrapper
    @XmlElement(name="row")
    private List<Row> rows;
    
    
    public Table() {
    
    }
    
    /**
     * Retrieves the query id for the query used to create this table
     * 
     * @return
     *     query id
     */
    public String getQueryId() {
        return queryId;
    }
    
    /**
     * Sets query id.  This should match the wrapped query id;
     */
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
    
    public List<Column> getColumns() {
        if(columns == null) {
            columns = new ArrayList<Column>();
        }
        return columns;
    }
    
    public List<Row> getRows() {
        if(rows == null) {
            rows = new ArrayList<Row>();
        }
        return rows;
    }
    
    public void setTotalRows(int total) {
    	totalRows = total;
    }
    
    public int getTotalRows( ) {
    	return totalRows;
    }
    
    public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getStartRow() {
		return startRow;
	}

	/**
	 * Reads the field rather than calling getRows, so asking for the count never creates an empty
	 * list.
	 */
	public int getCurrentRows() {
    	if(rows == null) {
    		return 0;
    	}
    	return rows.size();
    }
    
    public String toString() {
    	ByteArrayOutputStream os = new ByteArrayOutputStream();
    	print(os);
    	return os.toString();
    }
    
    public void print(OutputStream os) {
        PrintStream ps = new PrintStream(os);
    	
    	// The range ends at startRow plus the page size minus one: start 10 with 5 rows prints
    	// [10-14], and an empty page prints [10-9].
    	ps.append( "Rows: ["+ startRow +"-"+(startRow+getCurrentRows()-1) +"]" 
    	                +" of "+getTotalRows()+"\n");
    	String format = "";
    	for(Column c : getColumns()) {
    		String label = ""+c;
    		// Each width is the length of the column's toString, so a column printing as age
    		// yields %3s; longer values are printed in full and push later columns over.
    		format += "%"+label.length()+"s | ";
    	}
    	ps.format("Row # | ");
    	// columns is non-null here because getColumns above created it. Each row needs at least
    	// one value per column, or the formatter throws MissingFormatArgumentException.
    	ps.format(format+"\n", columns.toArray());
    	int rowNumber = 1;
    	if(rows != null && rows.size() > 0)
	    	for(Row r : rows) {
	    		ps.format("%5s | ",rowNumber++);
	    		ps.format(format+"\n", r.getData().toArray());
	    	}
    }
}
