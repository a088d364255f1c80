package gov.nih.ndar.model;

import gov.nih.ndar.util.Util;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Mediator map element defines the relation between the data element and the
 * data structure.
 */
@Entity
@Table(name = "MEDIATOR_MAP_ELEMENT")
public class MediatorMapElement extends BaseObject {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String structureName;
    private String elementName;

    /**
     * Rejects null. JPA calls this after the sequence assigns an id, so an unsaved instance keeps
     * a null id until then.
     */
    public void setId(Long id) {
        if (id == null) {
            throw new IllegalArgumentException("id == null");
        }
        this.id = id;
    }

    /**
     * Get the id of the mapping.
     * 
     * @return the id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_MAP_ELEMENT_SEQ")
    @SequenceGenerator(name = "MEDIATOR_MAP_ELEMENT_SEQ", sequenceName = "MEDIATOR_MAP_ELEMENT_SEQ", allocationSize = 1)
    public Long getId() {
        return this.id;
    }

    /**
     * Set the name of the data structure.
     * 
     * @param structureName the data structure name
     */
    public void setDataStructureName(String structureName) {
        if (structureName == null) {
            throw new IllegalArgumentException("structureName == null");
        }
        this.structureName = structureName;
    }

    /**
     * Get the name of the data structure.
     * 
     * @return the data structure name
     */
    @Column(name = "DS_NAME")
    public String getDataStructureName() {
        return this.structureName;
    }

    /**
     * Set the name of the data element.
     * 
     * @param elementName the data element name
     */
    public void setDataElementName(String elementName) {
        if (elementName == null) {
            throw new IllegalArgumentException("elementName == null");
        }
        this.elementName = elementName;
    }

    /**
     * Get the name of the data element.
     * 
     * @return the data element name
     */
    @Column(name = "DE_NAME")
    public String getDataElementName() {
        return this.elementName;
    }

    /**
     * Equal only when the class, the id and both names all match. An unsaved copy with a null id
     * therefore never equals its persisted row. obj must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (this.getClass().equals(obj.getClass())) {
            MediatorMapElement element = (MediatorMapElement) obj;
            return Util.equals(this.id, element.id) && Util.equals(this.structureName, element.structureName)
                    && Util.equals(this.elementName, element.elementName);
        } else {
            return false;
        }
    }

    /**
     * Combines the same three fields as equals, so equal objects hash alike. The hash changes once
     * an id is assigned.
     */
    @Override
    public int hashCode() {
        return Util.hashCode(this.id) ^ Util.hashCode(this.structureName) ^ Util.hashCode(this.elementName);
    }

    @Override
    public String toString() {
        // A null id is printed as "null" by %d.
        return String.format("ID - %d STRUCTURE NAME - %s ELEMENT NAME - %s", this.id, this.structureName,
                this.elementName);
    }
}
