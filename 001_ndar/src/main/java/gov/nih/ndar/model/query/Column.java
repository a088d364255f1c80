/*
 * Names one query column as a pair of a data structure and a data element, written to XML as ID
 * references to those objects rather than as copies. Equality and hashing use both parts, so two
 * columns match only when both structure and element are equal by their own equals. toString gives
 * the short-name dot element-name form.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Column", namespace="http://gov/nih/ndar/model/query")
public class Column {
	@XmlIDREF
	private XmlDataStructure dataStructure;
	@XmlIDREF
	private XmlDataElement dataElement;

	public Column() {
	}

	public Column(XmlDataStructure ds, XmlDataElement de) {
		this.dataStructure = ds;
		this.dataElement = de;
	}
	
	/**
	 * Builds new structure and element objects from bare names, for callers that hold no
	 * dictionary objects.
	 */
	public Column(String dsName, String deName) {
		this.dataStructure = new XmlDataStructure(dsName);
		this.dataElement = new XmlDataElement(deName);
	}

	public XmlDataStructure getDataStructure() {
		return dataStructure;
	}

	public void setDataStructure(XmlDataStructure dataStructure) {
		this.dataStructure = dataStructure;
	}

	public XmlDataElement getDataElement() {
		return dataElement;
	}

	public void setDataElement(XmlDataElement dataElement) {
		this.dataElement = dataElement;
	}

	@Override
	public String toString() {
		// With short name abc01 and element name age this gives "abc01.age"; it throws a
		// NullPointerException when either part is unset.
		return "" + this.dataStructure.getShortName() + "."
				+ this.dataElement.getName();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((dataElement == null) ? 0 : dataElement.hashCode());
		result = prime * result
				+ ((dataStructure == null) ? 0 : dataStructure.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Column other = (Column) obj;
		if (dataElement == null) {
			if (other.dataElement != null)
				return false;
		} else if (!dataElement.equals(other.dataElement))
			return false;
		if (dataStructure == null) {
			if (other.dataStructure != null)
				return false;
		} else if (!dataStructure.equals(other.dataStructure))
			return false;
		return true;
	}
	
	
}
