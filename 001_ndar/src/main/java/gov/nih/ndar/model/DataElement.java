/*
 * Holds one data dictionary entry and maps it to the DATA_ELEMENT table through annotations on its
 * getters, while JAXB reads and writes it through annotations on its fields. Its getters are its
 * JPA properties, except those marked Transient. It also implements IDataElement: some interface
 * methods read or write the same fields under other names (getName and dataElementName, getDeId
 * and id), and others throw UnsupportedOperationException. Two instances are equal exactly when
 * their element names are equal. Translation rules are loaded eagerly with each element from the
 * TranslationRule side of the relationship.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IConditional;
import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;
import gov.nih.ndar.model.transfer.dictionary.XmlTranslationRule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The persistent class for the DATA_ELEMENT database table.
 */
@Entity
@Table(name = "DATA_ELEMENT")
@XmlRootElement(name = "attributes")
@XmlAccessorType(XmlAccessType.NONE)

public class DataElement extends NdarObject implements Serializable, IDataElement {
    private static final long serialVersionUID = 1L;

    // Fields
    private Long id;
    /**
     * With XmlAccessType.NONE, only fields carrying an XmlElement annotation are marshalled, under
     * the names given here, so dataElementName appears as name and id is left out of the XML.
     */
    @XmlElement(name = "name")
    private String dataElementName;
    @XmlElement(name = "description")
    private String description;
    @XmlElement(name = "shortDescription")
    private String shortDescription;
    @XmlElement(name = "type")
    private DataElementType type;
    @XmlElement(name = "size")
    private Integer size;
    @XmlElement(name = "unit")
    private MeasuringUnit unit;
    @XmlElement(name = "valueRange")
    private String valueRange;
    @XmlElement(name = "testData")
    private String testData;
    @XmlElement(name = "notes")
    private String notes;
    @XmlElement(name = "format")
    private String format;
    /**
     * Keywords are written as a keywords wrapper element with one value child per keyword; their
     * getter is Transient, so JPA does not store them in this table.
     */
    @XmlElementWrapper(name = "keywords")
    @XmlElement(name = "value")
    private Set<String> keywords;
    /**
     * Starts as an empty set so that getTranslationRules returns a usable set before any rules are
     * loaded; XML unmarshalling fills it with XmlTranslationRule objects, while JPA fills it with
     * TranslationRule entities.
     */
    @XmlElement(name = "translationRules", type = XmlTranslationRule.class)
    private Set<ITranslationRule> translationRules = new HashSet<ITranslationRule>();

    /**
     * Gets the id.
     * 
     * @return the id
     */
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_ELEMENT_SEQ")
    @SequenceGenerator(name = "DATA_ELEMENT_SEQ", sequenceName = "DATA_ELEMENT_SEQ", allocationSize = 1)
    public Long getId() {
        // Because Id sits on a getter, JPA uses property access for this entity, so every new
        // column mapping must also be annotated on a getter. An allocationSize of 1 means each
        // insert draws the next value straight from DATA_ELEMENT_SEQ.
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
     * {@inheritDoc}
     */
    @Override
    @ManyToOne
    @JoinColumn(name = "MODIFIED_BY")
    public User getModifiedBy() {
        // Maps the modifiedBy field inherited from NdarObject as a many-to-one join on MODIFIED_BY
        // to User.
        return modifiedBy;
    }

    /**
     * Gets the group by.
     * 
     * @param alias
     *            the query alias of the data element
     * @return the group by
     */
    @Transient
    public static String getGroupBy(String alias) {
        // Builds a comma-separated GROUP BY list for the given alias, e.g. "de" gives "de.id,
        // de.dataElementName , de.description , ...". Format, keywords and translation rules are
        // not listed, so a query that groups with this list and also selects them would need them
        // added here.
        return alias + ".id, " + alias + ".dataElementName , " + alias + ".description , " + alias
                + ".shortDescription , " + alias + ".type , " + alias + ".size , " + alias + ".unit , " + alias
                + ".valueRange , " + alias + ".testData , " + alias + ".notes , " + alias + ".createdDate , " + alias
                + ".createdBy , " + alias + ".modifiedDate , " + alias + ".modifiedBy";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "NOTES", length = 1024)
    public String getNotes() {
        return notes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "VALUE_RANGE", length = 4000)
    public String getValueRange() {
        return valueRange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "ELEMENT_SIZE")
    public Integer getSize() {
        return size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "SHORT_DESCRIPTION", length = 55)
    public String getShortDescription() {
        // The 55-character limit exists only in the column definition; setShortDescription accepts
        // a string of any length.
        return shortDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "DESCRIPTION", nullable = false, length = 255)
    public String getDescription() {
        // The column is declared non-null, but setDescription still accepts null.
        return description;
    }

    /**
     * Sets the data element name.
     * 
     * @param dataElementName
     *            the new data element name
     */
    public void setDataElementName(String dataElementName) {
        this.dataElementName = dataElementName;
    }

    /**
     * Gets the dataElementName.
     * 
     * @return the dataElementName
     */
    @Column(name = "ELEMENT_NAME", nullable = false, length = 30, unique = true)
    public String getDataElementName() {
        // The element name is unique, non-null and at most 30 characters in the column definition;
        // equals and hashCode also rely on this value alone.
        return this.dataElementName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the type.
     * 
     * @param type
     *            the new type
     */
    public void setType(DataElementType type) {
        this.type = type;
    }

    /**
     * Gets the type.
     * 
     * @return the type
     */
    @ManyToOne
    @JoinColumn(name = "TYPE_ID")
    public DataElementType getType() {
        return this.type;
    }

    /**
     * Sets the unit.
     * 
     * @param unit
     *            the new unit
     */
    public void setUnit(MeasuringUnit unit) {
        this.unit = unit;
    }

    /**
     * Gets the unit.
     * 
     * @return the unit
     */
    @ManyToOne
    @JoinColumn(name = "MEASURING_UNIT")
    public MeasuringUnit getUnit() {
        return this.unit;
    }

    /**
     * Sets the test data.
     * 
     * @param testData
     *            the new test data
     */
    @Override
    public void setTestData(String testData) {
        this.testData = testData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "TEST_DATA")
    public String getTestData() {
        return this.testData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "FORMAT")
    public String getFormat() {
        return format;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Set the keywords.
     * 
     * @param keywords
     *            the keywords
     */
    public void setKeywords(Set<String> keywords) {
        this.keywords = keywords;
    }

    /**
     * Gets the keywords, creating an empty set if none exist yet.
     * 
     * @return the keywords
     */
    @Transient
    public Set<String> getKeywords() {
        // Created lazily, and the live field is returned, so keywords a caller adds to the
        // returned set are kept on this object.
        if (this.keywords == null) {
            keywords = new HashSet<String>();
        }
        return keywords;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DataElement) {
            DataElement de = (DataElement) o;
            // Only the names are compared, so an unsaved element named "age" equals a stored one
            // with id 5 named "age". Two elements whose names are both null are also equal.
            if (de.getDataElementName() == null ? this.getDataElementName() == null : de.getDataElementName().equals(this.getDataElementName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Matches equals: a null name hashes to 0. Renaming an element while it sits in a HashSet
        // leaves it under its old hash bucket.
        return (dataElementName != null ? dataElementName.hashCode() : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Includes the translation rules, which are loaded eagerly, so the output lists each rule
        // as well.
        return new ToStringBuilder(this).append("dataElementName", dataElementName).append("description", description)
                .append("createdUser", createdBy).append("unit", unit).append("modifiedDate", modifiedDate)
                .append("modifiedUser", modifiedBy).append("createdDate", createdDate)
                .append("shortDescription", shortDescription).append("type", type).append("testData", testData)
                .append("notes", notes).append("valueRange", valueRange).append("size", size).append("id", id)
                .append("translationRule", translationRules).toString();
    }

    @Override
    @Transient
    public java.util.Collection<String> getAliasList() {
        // A new empty list is returned on every call, so anything a caller adds to it is not kept.
        return new ArrayList<String>();
    }

    @Override
    @Transient
    public String getRequiredCondition() {
        // This and the other accessors that throw UnsupportedOperationException (meId, position,
        // required, section, prohibited condition, conditionals) have no field here; callers
        // holding an IDataElement must not call them on this class.
        throw new UnsupportedOperationException();
    }

    @Override
    @Transient
    public Long getDeId() {
        // Reads the same id that getId maps; setDeId writes it.
        return id;
    }

    @Override
    @Transient
    public Long getMeId() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Transient
    public String getName() {
        // Interface alias for dataElementName, so setName and setDataElementName write the same
        // field.
        return dataElementName;
    }

    @Override
    @Transient
    public Integer getPosition() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Transient
    public String getRequired() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Transient
    public String getSection() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRequiredCondition(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setDeId(Long value) {
        this.id = value;
    }

    @Override
    public void setMeId(Long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setName(String value) {
        this.dataElementName = value;
    }

    @Override
    public void setPosition(Integer value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRequired(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSection(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTypeString(String value) {
        // Replaces the type with a new DataElementType that has only a name and a null id; it does
        // not rename the type previously referenced.
        this.type = new DataElementType();
        this.type.setDeTypeName(value);
    }

    @Override
    public void setUnitString(String value) {
        // Replaces the unit with a new MeasuringUnit built from the given text, in the same way
        // setTypeString replaces the type.
        this.unit = new MeasuringUnit(value);
    }

    @Override
    @Transient
    public String getTypeString() {
        // Reads the name of the current type object.
        return type.getDeTypeName();
    }

    @Override
    @Transient
    public String getUnitString() {
        // The text returned is whatever MeasuringUnit.toString produces for the current unit.
        return unit.toString();
    }

    @Override
    @Transient
    public java.util.Collection<String> getKeywordList() {
        // Unlike getKeywords, this reads the field directly, so it returns null while no keyword
        // set has been assigned or lazily created.
        return keywords;
    }

    @Override
    @Transient
    public String getProhibitedCondition() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setProhibitedCondition(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Transient
    public Set<IConditional> getConditionals() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setConditionals(Set<IConditional> conditionals) {
        throw new UnsupportedOperationException();
    }

    @Override
    @OneToMany(targetEntity = gov.nih.ndar.model.TranslationRule.class, fetch = FetchType.EAGER, mappedBy = "dataElementId")
    public Set<ITranslationRule> getTranslationRules() {
        // With mappedBy set to dataElementId, TranslationRule owns the foreign key, so adding a
        // rule to this set alone does not link it in the database; the rule's dataElementId must
        // be set too.
        return translationRules;
    }

    /**
     * Set the set of TranslationRules.
     * 
     * @param translationRules
     *            the set of translation rules.
     */
    @Override
    public void setTranslationRules(Set<ITranslationRule> translationRules) {
        // Replaces the whole set; passing null makes getTranslationRules return null until a new
        // set is assigned.
        this.translationRules = translationRules;
    }

    @Override
    public ITranslationRule getTranslationRuleByKey(String key) {
        // Returns null for every key without looking at the translationRules set.
        return null;
    }
}
