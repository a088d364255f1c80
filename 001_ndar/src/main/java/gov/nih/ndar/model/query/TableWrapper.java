/*
 * Carries either a result table or a failure across XML. For a table, it also collects the data
 * structures and elements named by the columns. For a failure, it stores the exception's class
 * name and info as strings, because the exception object is left out of XML; getTable later
 * rebuilds the exception and throws it.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.GenericNdarException;
import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
* Wrapper to help with marshalling the table in a response.
* 
*/

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "TableWrapper")
@XmlRootElement
public class TableWrapper {
	
	private Table table;
	
	/**
	 * Not marshalled, so after unmarshalling this is null and getTable rebuilds the exception from
	 * exType and exInfo.
	 */
	@XmlTransient
    private AbstractNdarException ex;           
	
	@XmlElementWrapper @XmlElement(name="dataElement")
	private Set<XmlDataElement> deList;
	
	@XmlElementWrapper @XmlElement(name="dataStructure")
	private Set<XmlDataStructure> dsList;
	
	private String exType;
	private String exInfo;
	
	public TableWrapper() {
		deList = new LinkedHashSet<XmlDataElement>();
		dsList = new LinkedHashSet<XmlDataStructure>();
		try {
		if (exType == null || exType.trim().equals("")) {
			
		} else {
			ex = (AbstractNdarException) Class.forName(exType).newInstance();
			ex.setSpecificInfo(exInfo);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public TableWrapper(Table t) {
		this();
		table = t;
		ex = null;
		processTable();
	}
	
	/**
	 * The sets keep the order of first appearance and store each structure or element once, even
	 * when several columns share it.
	 */
	private void processTable() {
		for(Column c : table.getColumns()) {
			dsList.add(c.getDataStructure());
			deList.add(c.getDataElement());
		}
	}
	
	/**
	 * Does not chain to this(), so deList and dsList stay null in a failure wrapper; a null ex
	 * throws NullPointerException.
	 */
	public TableWrapper(AbstractNdarException ex) {
		this.table=null;
		this.ex = ex;
        this.exType=ex.getClass().getName();
        this.exInfo=ex.getSpecificInfo();
	}
	
	/**
	 * A null table means the request failed. The stored exception is thrown, or rebuilt by class
	 * name after unmarshalling. The class needs a public no-arg constructor, else a
	 * GenericNdarException carries the info, with the failure as its cause.
	 */
	public Table getTable() throws AbstractNdarException {
		if (this.table == null) {
			if (this.ex != null) throw this.ex;
			else {
				try {
					// A null exType also ends up in the catch through NullPointerException, which
					// yields a GenericNdarException carrying exInfo.
					this.ex = (AbstractNdarException) Class.forName(exType).newInstance();
					this.ex.setSpecificInfo(exInfo);
				} catch (Exception e) {
					e.printStackTrace();
					this.ex = new GenericNdarException(e);
					this.ex.setSpecificInfo(exInfo);
				}
				throw this.ex;
			}
		} else return this.table;
	}
}
