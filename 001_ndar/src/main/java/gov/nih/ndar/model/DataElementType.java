package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The persistent class for the DATA_ELEMENT_TYPE database table.
 */
@Entity
@Table(name = "DATA_ELEMENT_TYPE")
@XmlRootElement(name = "type")
@XmlAccessorType(XmlAccessType.NONE)
public class DataElementType extends BaseObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;

    // Fields
    @XmlElement(name = "typeName")
    private String deTypeName;
    private String byteSize;

    /**
     * Gets the id.
     * 
     * @return the id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_ELEMENT_TYPE_SEQ")
    @SequenceGenerator(name = "DATA_ELEMENT_TYPE_SEQ", sequenceName = "DATA_ELEMENT_TYPE_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     * 
     * @param id
     *            the new id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Sets the name.
     * 
     * @param deTypeName
     *            the new name
     */
    public void setDeTypeName(String deTypeName) {
        this.deTypeName = deTypeName;
    }

    /**
     * Gets the name.
     * 
     * @return the name
     */
    @Column(name = "TYPE_NAME", length = 55)
    public String getDeTypeName() {
        // Holds up to 55 characters. DataElement.getTypeString and setTypeString read and write
        // this name.
        return this.deTypeName;
    }

    /**
     * Gets the byte size.
     * 
     * @return the byteSize
     */
    @Column(name = "TYPE_SIZE", length = 20)
    public String getByteSize() {
        return byteSize;
    }

    /**
     * Sets the byte size.
     * 
     * @param byteSize
     *            the byteSize to set
     */
    public void setByteSize(String byteSize) {
        this.byteSize = byteSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only the name and id are printed.
        return new ToStringBuilder(this).append("deTypeName", deTypeName).append("id", id).toString();
    }
}
