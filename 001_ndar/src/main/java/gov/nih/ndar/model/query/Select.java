/*
 * Holds one data structure, the ordered set of its data elements to return, and an optional
 * criteria tree. Its XML ID is built from the structure's short name, which lets Query point to it
 * by reference. equals and hashCode use the short name, the element set and the criteria tree, so
 * selects with the same content collapse to one entry in the wrappers' sets.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;
import gov.nih.ndar.util.Util;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents available data elements for a given data structure
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "Select")
public class Select implements Serializable {
	
	private static final long serialVersionUID = 1L;

    private Long id;

    @XmlIDREF
    private XmlDataStructure    dataStructure;

    @XmlElementWrapper 
    @XmlElement(name="element")
    @XmlIDREF
    private LinkedHashSet<XmlDataElement> elementList = new LinkedHashSet<XmlDataElement>();

    @XmlElement(name="criteriaTree")
    private CriteriaTree criteriaTree;

    /**
     * Serves as the XML ID: a structure with short name abc gives select_abc. Two selects on one
     * structure therefore share an ID, and a null structure throws NullPointerException.
     */
    @XmlID
    public String getStringId() {
    	return "select_"+dataStructure.getShortName();
    }
    
    public Select() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public XmlDataStructure getDataStructure() {
        return dataStructure;
    }

    public void setDataStructure(XmlDataStructure dataStructure) {
        this.dataStructure = dataStructure;
    }

    public Set<XmlDataElement> getElementList() {
        return elementList;
    }

    public void setElementList(Set<XmlDataElement> elementList) {
        // The cast needs a LinkedHashSet, which keeps insertion order; any other Set type throws
        // ClassCastException here.
        this.elementList = (LinkedHashSet<XmlDataElement>) elementList;
    }

    public CriteriaTree getCriteriaTree() {
        return criteriaTree;
    }

    public void setCriteriaTree(CriteriaTree criteriaTree) {
        this.criteriaTree = criteriaTree;
    }
    
    public String toString() {
    	String names = "";
    	for(XmlDataElement de : getElementList()){
    		names += de.getName()+", ";
    	}
    	// Drops the trailing comma and space: elements a and b build "a, b, ", which becomes "a,
    	// b", giving short name + " [ a, b ] ". With no elements the brackets stay empty.
    	if (names.contains(",")) names = names.substring(0,names.lastIndexOf(","));
    	return dataStructure.getShortName()+" [ "+names+" ] ";
    }
    
    /**
     * Unlike getStringId and toString, this tolerates a missing structure by returning null, so
     * equals and hashCode still work on a select without one.
     */
    private String getShortname() { return dataStructure!=null?dataStructure.getShortName():null; }
    
    public boolean equals(Object obj) {
        if(obj == null) { return false; }
        if (this == obj) { return true; }
        if ((this.getClass().equals(obj.getClass()))) {
        	Select select = (Select)obj;
        	return Util.equals(getShortname(), select.getShortname())     &&
        		   Util.equals(elementList, select.getElementList())      &&
        		   Util.equals(criteriaTree, select.criteriaTree);
        }
        return false;
    }
    
    public int hashCode() {
        return Util.hashCode(getShortname()) ^ Util.hashCode(elementList) ^ Util.hashCode(criteriaTree);
    }
}
