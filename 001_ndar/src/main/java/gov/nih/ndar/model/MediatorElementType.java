package gov.nih.ndar.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Lookup entity for an element type: its name, its output name, and the opening and closing
 * strings stored in STR_OPEN and STR_CLOSE.
 */
@Entity
@Table(name = "ELEMENT_TYPES")
public class MediatorElementType {

    private Long id;
    private String typeName;
    private String typeOutput;
    private String leftString;
    private String rightString;

    /**
     * Get the id of the given element type.
     * 
     * @return the id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ELEMENT_TYPE_SEQ")
    @SequenceGenerator(name = "ELEMENT_TYPE_SEQ", sequenceName = "ELEMENT_TYPE_SEQ", allocationSize = 1)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Get the name of the given element type.
     * 
     * @return the type name
     */
    @Column(name = "TYPE_NAME")
    public String getTypeName() {
        return this.typeName;
    }

    /**
     * Set the name of the given element type.
     * 
     * @param typeName the type name
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Get the output name of the given element type.
     * 
     * @return the output name
     */
    @Column(name = "TYPE_OUTPUT")
    public String getTypeOutput() {
        return this.typeOutput;
    }

    /**
     * Set the output name of the given element type.
     * 
     * @param typeOutput the output name
     */
    public void setTypeOutput(String typeOutput) {
        this.typeOutput = typeOutput;
    }

    /**
     * Gets the left string that is associated with the given type.
     * 
     * @return the opening string
     */
    @Column(name = "STR_OPEN")
    public String getLeftString() {
        return this.leftString;
    }

    /**
     * Sets the left string that is associated with the given type; null
     * becomes an empty string.
     * 
     * @param leftString
     *            the left string
     */
    public void setLeftString(String leftString) {
        if (leftString == null) {
            leftString = "";
        }
        this.leftString = leftString;
    }

    /**
     * Gets the right string that is associated with the given type.
     * 
     * @return the closing string
     */
    @Column(name = "STR_CLOSE")
    public String getRightString() {
        return this.rightString;
    }

    /**
     * Sets the right string that is associated with the given type; null
     * becomes an empty string.
     * 
     * @param rightString
     *            the right string
     */
    public void setRightString(String rightString) {
        if (rightString == null) {
            rightString = "";
        }
        this.rightString = rightString;
    }

    /**
     * Leaves out the opening and closing strings.
     */
    @Override
    public String toString() {
        return "MediatorElementType [id=" + this.id + ", typeName=" + this.typeName + ", typeOutput="
                + this.typeOutput + "]";
    }

}
