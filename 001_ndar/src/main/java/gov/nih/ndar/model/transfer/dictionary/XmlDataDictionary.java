package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlDataDictionary", propOrder = { "dataStructure" })
@XmlRootElement(name = "DataDictionary")
public class XmlDataDictionary {

	// JAXB cannot build an interface, so type names XmlDataStructure as the concrete class created
	// for each entry of this list.
	@XmlElement(type = XmlDataStructure.class)
	protected List<IDataStructure> dataStructure;

	/**
	 * Gets the value of the dataStructure property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dataStructure property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDataStructure().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link IDataStructure }
	 * 
	 * 
	 */
	public List<IDataStructure> getDataStructure() {
		// Created on first access so callers never get null, even when nothing was unmarshalled
		// into the field.
		if (dataStructure == null) {
			dataStructure = new ArrayList<IDataStructure>();
		}
		return this.dataStructure;
	}

	// Returns the first structure whose short name equals name, or null if none does; a null name
	// matches nothing.
	public IDataStructure getDataStructureByName(String name) {
		for (IDataStructure d : getDataStructure()) {
			if (d.getShortName().equals(name)) {
				return (d);
			}
		}
		return null;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Prints the raw field, so this shows null when getDataStructure was never called.
		return "DataDictionary [dataStructure=" + dataStructure + "]";
	}

}
