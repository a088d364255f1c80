/*
 * Names one data element of one data structure to sort query results by, with a direction that is
 * ascending in every constructor that does not take one. Structure and element are written to XML
 * as ID references rather than nested copies, so the referenced objects must also be marshalled
 * elsewhere in the same document.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class OrderBy.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "OrderBy")
public class OrderBy implements Serializable {
	
	@XmlIDREF
	private XmlDataStructure structure;
	
	@XmlIDREF
	private XmlDataElement element;
	
	private boolean ascending;
	
	/**
	 * JAXB needs a no-arg constructor; this one leaves structure and element null but still sets
	 * ascending to true.
	 */
	public OrderBy() { ascending = true; }
	
	public OrderBy(XmlDataStructure ds, XmlDataElement de) {
		this(ds,de,true);
	}
	
	public OrderBy(XmlDataStructure ds, XmlDataElement de, boolean isAscending) {
		this.structure = ds;
		this.element = de;
		this.ascending = isAscending;
	}
	
	public OrderBy(String dsName, String deName) {
		this(dsName,deName,true);
	}
	
	public OrderBy(String dsName, String deName, boolean isAscending) {
		this.structure = new XmlDataStructure(dsName);
		this.element = new XmlDataElement(deName);
		this.ascending = isAscending;
	}
	
	public XmlDataStructure getStructure() {
		return structure;
	}
	
	public void setStructure(XmlDataStructure structure) {
		this.structure = structure;
	}
	
	public XmlDataElement getElement() {
		return element;
	}
	
	public void setElement(XmlDataElement element) {
		this.element = element;
	}
	
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
	
	public boolean isAscending() { return this.ascending; }
	
}
