package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IConditional;
import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlDataElement")
public class XmlDataElement implements IDataElement {
	
	
	/**
	 * Type values are exact strings; TYPE_COLLECTION is upper case unlike the rest, and TYPE_IMAGE
	 * holds "Thumbnail".
	 */
	public static final String TYPE_STRING = "String";
	public static final String TYPE_INTEGER = "Integer";
	public static final String TYPE_GUID = "GUID";
	public static final String TYPE_IMAGE = "Thumbnail";
	public static final String TYPE_DATE = "Date";
	public static final String TYPE_FLOAT = "Float";
	public static final String TYPE_FILE = "File";
	public static final String TYPE_COLLECTION = "COLLECTION";
	public static final String TYPE_ACCESSION = "Accession";
	public static final String TYPE_COHORT = "Cohort";
	
	@XmlElement(required = true)
	protected Long meId;
	@XmlElement(required = true)
	protected Long deId;
	@XmlElement(required = true)
	@XmlID				//treat as ID when writing/reading from xml
	protected String name;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String type;
	@XmlElement(required = true)
	protected String valueRange;
	@XmlElement(required = true)
	protected String notes;
	@XmlElement(required = true)
	protected Integer size;
	@XmlElement(required = true)
	protected String shortDescription;
	@XmlElement(required = true)
	protected String unit;
	@XmlElement(required = true)
	protected String testData;
	@XmlElement(required = true)
	protected Integer position;
	@XmlElement(required = true)
	protected String required;
	/**
	 * Written and read as the element "condition", not "requiredCondition".
	 */
	@XmlElement(required = true, name="condition")
	protected String requiredCondition;
	@XmlElement(required = true)
	protected String prohibitedCondition;
	/**
	 * Starts as an empty set; type tells JAXB to create XmlConditional for each entry.
	 */
	@XmlElement(required = true,type=XmlConditional.class)
	private Set<IConditional> rangeConditionals = new HashSet<IConditional>();
	
	@XmlElement(required = true)
	protected String section;
	/**
	 * With FIELD access these lists are still bound as optional elements, named after the fields.
	 */
	protected List<String> keywords;
	protected List<String> alias;
	@XmlElement(required = true,type=XmlTranslationRule.class)
	protected Set<ITranslationRule> translationRules = new HashSet<ITranslationRule>();
	
	/**
	 * Sets only the name; every other field stays null and the two sets start empty.
	 */
	public XmlDataElement(String elementName) {
		super();
		this.name = elementName;
	}
	
	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public XmlDataElement() {
	}

	/**
	 * Gets the value of the meId property.
	 * 
	 */
	public Long getMeId() {
		return meId;
	}

	/**
	 * Sets the value of the meId property.
	 * 
	 */
	public void setMeId(Long value) {
		this.meId = value;
	}

	/**
	 * Gets the value of the deId property.
	 * 
	 */
	public Long getDeId() {
		return deId;
	}

	/**
	 * Sets the value of the deId property.
	 * 
	 */
	public void setDeId(Long value) {
		this.deId = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the valueRange property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValueRange() {
		return valueRange;
	}

	/**
	 * Sets the value of the valueRange property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValueRange(String value) {
		this.valueRange = value;
	}

	/**
	 * Gets the value of the notes property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * Sets the value of the notes property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNotes(String value) {
		this.notes = value;
	}

	
	/**
	 * Format is not stored: the getter always returns null and the setter discards its value.
	 */
	public String getFormat() {
		return null;
	}
	
	public void setFormat(String value) {
		//ignored not supported
	}

	/**
	 * Gets the value of the size property.
	 * 
	 */
	public Integer getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 */
	public void setSize(Integer value) {
		this.size = value;
	}

	/**
	 * Gets the value of the shortDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Sets the value of the shortDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setShortDescription(String value) {
		this.shortDescription = value;
	}

	/**
	 * Gets the value of the unit property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * Sets the value of the unit property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUnit(String value) {
		this.unit = value;
	}

	/**
	 * Gets the value of the testData property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTestData() {
		return testData;
	}

	/**
	 * Sets the value of the testData property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTestData(String value) {
		this.testData = value;
	}

	/**
	 * Gets the value of the position property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPosition() {
		return position;
	}

	/**
	 * Sets the value of the position property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setPosition(Integer value) {
		this.position = value;
	}

	/**
	 * Gets the value of the required property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequired() {
		return required;
	}

	/**
	 * Sets the value of the required property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequired(String value) {
		this.required = value;
	}

	/**
	 * Gets the value of the requiredCondition property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequiredCondition() {
		return requiredCondition;
	}

	/**
	 * Sets the value of the requiredCondition property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequiredCondition(String value) {
		this.requiredCondition = value;
	}

	/**
	 * Gets the value of the prohibitedCondition property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProhibitedCondition() {
		return prohibitedCondition;
	}

	/**
	 * Sets the value of the prohibitedCondition property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProhibitedCondition(String value) {
		this.prohibitedCondition = value;
	}

	/**
	 * Gets the value of the section property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSection() {
		return section;
	}

	/**
	 * Sets the value of the section property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSection(String value) {
		this.section = value;
	}

	/**
	 * Gets the internal keywords list, creating it if needed. To add
	 * keywords, add items to the list returned by this method.
	 * 
	 * @return
	 */
	public List<String> getKeywords() {
		// Created on first access, so the returned list is the live one and additions are kept.
		if (keywords == null)
			keywords = new ArrayList<String>();

		return keywords;
	}

	
	/**
	 * Gets the value of the alias property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the alias property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAlias().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getAlias() {
		if (alias == null) {
			alias = new ArrayList<String>();
		}
		return this.alias;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "DataElement [name=" + name + ",alias="+alias+", deId=" + deId + ", description=" + description + ", keywords="
				+ keywords + ", meId=" + meId + ",  " + "notes=" + notes + ", position="
				+ position + ", required=" + required + ", section=" + section + ", shortDescription="
				+ shortDescription + ", size=" + size + ", testData=" + testData + ", type=" + type + ", unit=" + unit
				+ ", valueRange=" + valueRange + "]";
	}

	/**
	 * This overload is chosen only when the argument's static type is XmlDataElement; collections
	 * call equals(Object). It compares names alone, and a null argument or an argument with a null
	 * name throws NullPointerException.
	 */
	public boolean equals(XmlDataElement de) {
		if (de.getName().equals(this.getName())) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so a subclass instance never equals an XmlDataElement with the
		// same name.
		if (getClass() != obj.getClass())
			return false;
		XmlDataElement other = (XmlDataElement) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	/**
	 * Returns the live alias list, not a copy; changes made through it are kept.
	 */
	public Collection<String> getAliasList() {
		return this.getAlias();
	}

	public Collection<String> getKeywordList() {
		return this.getKeywords();
	}

	/**
	 * The type and unit string accessors share the type and unit fields with getType, getUnit,
	 * setType and setUnit.
	 */
	public String getTypeString() {
		return this.type;
	}

	public String getUnitString() {
		return this.unit;
	}

	public void setTypeString(String value) {
		this.type = value;
	}

	public void setUnitString(String value) {
		this.unit = value;
	}

	
	/**
	 * @return the rangeConditionals
	 */
	public Set<IConditional> getConditionals() {
		return rangeConditionals;
	}

	/**
	 * @param conditionals the rangeConditionals to set
	 */
	public void setConditionals(Set<IConditional> conditionals) {
		// Stores the given set without copying; passing null makes getConditionals return null.
		this.rangeConditionals = conditionals;
	}

	
	/**
	 * @return the translationRules
	 */
	public Set<ITranslationRule> getTranslationRules() {
		return translationRules;
	}

	/**
	 * @param translationRules the translationRules to set
	 */
	public void setTranslationRules(Set<ITranslationRule> translationRules) {
		// Stored as given; a null set makes getTranslationRuleByKey throw NullPointerException.
		this.translationRules = translationRules;
	}
	
	/**
	 * Returns the first rule whose key equals key. Rules with a null key are skipped, so a null
	 * key finds nothing. The set is a HashSet, so which rule is returned for a duplicated key is
	 * not defined.
	 */
	public ITranslationRule getTranslationRuleByKey(String key){
		for(ITranslationRule rule:getTranslationRules()){
			if(rule.getKey()!=null && rule.getKey().equals(key))
				return rule;
		}
		return null;
	}
	
	
	
}
