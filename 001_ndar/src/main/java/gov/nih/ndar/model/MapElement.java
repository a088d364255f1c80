/*
 * A persisted link that places one data element inside one data structure, with its requirement,
 * its conditions, its section and its position. JPA mapping is read from the getters. JAXB exports
 * only fields that carry XmlElement, because the accessor type is NONE. For IDataElement, most
 * name, type and description calls pass straight through to the wrapped DataElement, so that
 * object must be set before they are used. Sorting follows position.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IConditional;
import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;

import java.io.Serializable;
import java.util.Collection;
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

@Entity
@Table(name="MAP_ELEMENT")
@XmlRootElement(name="element")
@XmlAccessorType(XmlAccessType.NONE)
public class MapElement extends BaseObject implements Serializable, Comparable<MapElement>, IDataElement {
	
	private static final long serialVersionUID = 1L;
	private Long id;
	private DataStructure dataStructure;
	/**
	 * Marshalled as "attributes", which nests the full data element inside the XML.
	 */
	@XmlElement(name="attributes")
	private DataElement dataElement;
	@XmlElement(name="required")
	private MapElementRequired meRequiredId;
	@XmlElement(name="condition")
	private String requiredCondition;
    @XmlElement(name="section")
    private String section;
    @XmlElement(name="position")
    private Integer position;
	/**
	 * Starts as an empty set, so getConditionals returns an empty collection until JPA or
	 * setConditionals supplies one.
	 */
	private Set<IConditional> rangeConditionals = new HashSet<IConditional>();
	@XmlElement(name="prohibited")
	private String prohibitedCondition;
	private Boolean summaryDetail;
	/**
	 * Has no JPA column, because getAliases is transient, so aliases exist only in memory and XML.
	 */
	@XmlElementWrapper(name="aliases")
	@XmlElement(name="value")
	private Set<String> aliases;

	/**
	 * The sequence hands out one value per insert, because allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator = "MAP_ELEMENT_SEQ")
	@SequenceGenerator(name = "MAP_ELEMENT_SEQ", sequenceName = "MAP_ELEMENT_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDataStructure(DataStructure dataStructure) {
		this.dataStructure = dataStructure;
	}
	
	public void setDataElement(DataElement dataElement) {
		this.dataElement = dataElement;
	}

	@ManyToOne
	@JoinColumn(name = "DATA_ELEMENT_ID")
	public DataElement getDataElement() {
		return dataElement;
	}

	@ManyToOne
	@JoinColumn(name = "DATA_STRUCTURE_ID")
	public DataStructure getDataStructure() {
		return dataStructure;
	}
	
	@ManyToOne
	@JoinColumn(name = "REQUIRED_ID")
	public MapElementRequired getMeRequiredId() {
		return meRequiredId;
	}

	public void setMeRequiredId(MapElementRequired meRequiredId) {
		this.meRequiredId = meRequiredId;
	}
	
    @Column(name="CONDITION",length=4000)
    public String getRequiredCondition() {
        return requiredCondition;
    }

    public void setRequiredCondition(String condition) {
        this.requiredCondition = condition;
    }
    
    @Column(name="PROHIBITED", length=4000)
	public String getProhibitedCondition() {
		return prohibitedCondition;
	}


	public void setProhibitedCondition(String prohibitedCondition) {
		this.prohibitedCondition = prohibitedCondition;
	}
	
    @Column(name = "SECTION", length = 55)
    public String getSection() {
    	return section;
    }
    
    public void setSection(String section) {
    	this.section = section;
    }
    
    @Column(name = "POSITION")
    public Integer getPosition() {
    	return position;
    }
    
    public void setPosition(Integer position) {
    	this.position = position;
    }
    
    /**
     * Loaded eagerly with this element. mappedBy "meId" means the Conditional rows hold the
     * foreign key, so the link is saved from their side.
     */
    @OneToMany(targetEntity=Conditional.class, fetch=FetchType.EAGER, mappedBy="meId")
    public Set<IConditional> getConditionals() {
		return rangeConditionals;
	}
	
	public void setConditionals(Set<IConditional>  conditionals) {
		rangeConditionals = conditionals;
	}
	
	@Column(name="SUMMARY_DETAIL")
	public Boolean getSummaryDetail() {
		return summaryDetail;
	}

	public void setSummaryDetail(Boolean summaryDetail) {
		this.summaryDetail = summaryDetail;
	}

    public void setAliases(Set<String> aliases){
    	this.aliases = aliases;
    }
    
    /**
     * Never returns null. A missing set is created and stored here, so aliases added to the
     * returned set stay on this object.
     */
    @Transient
    public Set<String> getAliases(){
    	if(aliases == null){
    		aliases = new HashSet<String>();
    	}
    	return aliases;
    }

	/**
	 * Only the data elements are compared, so links to the same element from different structures
	 * count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof MapElement) {
			MapElement me = (MapElement) o;
			return me.getDataElement().equals(getDataElement());
		}
		return false;
	}

	/**
	 * Returns the same value for every instance, which stays consistent with equals whatever data
	 * element is compared.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public String toString() {
		return "id: " + this.id + "section: " + this.section + "position: " + this.position +
		 "required: " + this.meRequiredId + "required condition: " + this.requiredCondition +
		 "range conditionals: " + this.rangeConditionals + "";

	}
	
	/**
	 * Orders by ascending position, so position 2 sorts before 5. Both positions must be set,
	 * because Integer.compareTo is called on them.
	 */
	public int compareTo(MapElement other){
		return this.position.compareTo(other.getPosition());
	}

	/**
	 * Hands back the same set object that getAliases returns.
	 */
	@Transient
	public Collection<String> getAliasList() {
		return getAliases();
	}

	/**
	 * This getter and the transient ones after it read from dataElement, except getMeId and
	 * getRequired.
	 */
	@Transient
	public Long getDeId() {
		return dataElement.getDeId();
	}

	@Transient
	public String getDescription() {
		return dataElement.getDescription();
	}

	@Transient
	public Collection<String> getKeywordList() {
		return dataElement.getKeywordList();
	}

	/**
	 * Returns this link's own id, the same value as getId, not the data element's id.
	 */
	@Transient
	public Long getMeId() {
		return id;
	}

	@Transient
	public String getName() {
		return dataElement.getName();
	}

	@Transient
	public String getNotes() {
		return dataElement.getNotes();
	}

	/**
	 * Reads the requirement's name from the linked MapElementRequired, which must be set.
	 */
	@Transient
	public String getRequired() {
		return meRequiredId.getDeRequiredName();
	}

	@Transient
	public String getShortDescription() {
		return dataElement.getShortDescription();
	}

	@Transient
	public Integer getSize() {
		return dataElement.getSize();
	}

	@Transient
	public String getTestData() {
		return dataElement.getTestData();
	}

	@Transient
	public String getTypeString() {
		return dataElement.getTypeString();
	}

	@Transient
	public String getUnitString() {
		return dataElement.getUnitString();
	}

	@Transient
	public String getValueRange() {
		return dataElement.getValueRange();
	}

	@Transient
	public String getFormat() {
		return dataElement.getFormat();
	}
	
	/**
	 * Of the setters that write to dataElement, only this one creates the DataElement when it is
	 * missing. On a new MapElement, call it before the others.
	 */
	public void setDeId(Long value) {
		if(dataElement==null) {
			dataElement = new DataElement();
		}
		dataElement.setId(value);
	}

	public void setDescription(String value) {
		dataElement.setDescription(value);
	}

	public void setMeId(Long value) {
		this.id = value;
	}

	public void setName(String value) {
		dataElement.setName(value);
	}
	
	public void setNotes(String value) {
		dataElement.setNotes(value);
	}

	/**
	 * Replaces any linked MapElementRequired with a new object that holds only this name.
	 */
	public void setRequired(String value) {
		this.meRequiredId = new MapElementRequired();
		this.meRequiredId.setDeRequiredName(value);
	}

	public void setShortDescription(String value) {
		dataElement.setShortDescription(value);
	}

	public void setSize(Integer value) {
		dataElement.setSize(value);
	}

	public void setTestData(String value) {
		dataElement.setTestData(value);
	}

	public void setTypeString(String value) {
		dataElement.setTypeString(value);
	}

	public void setUnitString(String value) {
		dataElement.setUnitString(value);
	}

	public void setValueRange(String value) {
		dataElement.setValueRange(value);
	}

	public void setFormat(String value) {
		dataElement.setFormat(value);
	}

	/**
	 * Both the getter and the setter use the data element's rule set, which is shared by every
	 * link to that element.
	 */
	@Transient
	public Set<ITranslationRule> getTranslationRules() {
		return dataElement.getTranslationRules();
	}

	public void setTranslationRules(Set<ITranslationRule> translationRules) {
		dataElement.setTranslationRules(translationRules);
	}

	@Override
	public ITranslationRule getTranslationRuleByKey(String key) {
		return null;
	}

}
