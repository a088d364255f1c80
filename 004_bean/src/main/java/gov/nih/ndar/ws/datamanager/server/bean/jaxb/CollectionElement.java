package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.ICollection;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Collection" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "collection"
})
@XmlRootElement(name = "CollectionElement")
public class CollectionElement {

    // The type attribute tells JAXB to build a Collection for each ICollection entry, because an
    // interface cannot be instantiated while unmarshalling.
    @XmlElement(type=Collection.class)
    protected List<ICollection> collection;
    
    // JAXB needs a no-argument constructor to create this root element.
    public CollectionElement(){    
    }

    /**
     * Gets the value of the collection property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the collection property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCollection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Collection }
     * 
     * 
     */
    public List<ICollection> getCollection() {
        // The list stays null until first read or until unmarshalling fills it. Because of this
        // check, the getter never returns null.
        if (collection == null) {
            collection = new ArrayList<ICollection>();
        }
        return this.collection;
    }

}
