/*
 * Carries a data structure across XML through JAXB. Its descriptive fields are child elements, its
 * data elements and URLs are nested lists, and its parent is written only as a reference by short
 * name. The short name is the XML id and also the only basis of equals and hashCode, so two
 * instances with one short name count as one structure in hash-based collections, whatever their
 * other fields hold. Elements are added through the live collection from getDataElements, and
 * getDataElementByName finds them by a linear scan on name.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructureUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlDataStructure")
public class XmlDataStructure implements IDataStructure {

	@XmlElement(required = true)
	protected Long id;
	/**
	 * An IDREF such as parentDataStructure resolves only to a structure with this short name in
	 * the same document, so short names must be unique within one document.
	 */
	@XmlElement(required = true)
	@XmlID				//treat as ID when writing/reading from xml
	protected String shortName;
	@XmlElement(required = true)
	protected String title;
	/**
	 * dispShortName, dispVersion and dispDataType, like createdDate and modifiedDate, have getters
	 * but no setters. They are filled only by JAXB through the fields or by code that can reach
	 * these protected fields.
	 */
	@XmlElement(required = true)
	protected String dispShortName;
	@XmlElement(required = true)
	protected String dispVersion;
	@XmlElement(required = true)
	protected String dispDataType;
	@XmlElement(required = true)
	protected String status;
	@XmlElement(required = true)
	protected Integer publicStatus;
	@XmlElement(required = true)
	protected Date createdDate;
	@XmlElement(required = true)
	protected Date modifiedDate;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String dataTypeString;
	@XmlElement(required = true)
	protected String createdByString;
	@XmlElement(required = true)
	protected String modifiedByString;
	@XmlElement(required = true)
	protected String organization;
	/**
	 * Written by its short name, the parent's id, so the parent is not nested.
	 */
	@XmlIDREF
	@XmlElement(type = XmlDataStructure.class)
	protected IDataStructure parentDataStructure;
	/**
	 * The list starts empty, and each entry is written and read as an XmlDataElement.
	 */
	@XmlElement(type = XmlDataElement.class)
	protected List<IDataElement> dataElements = new ArrayList<IDataElement>();
	/**
	 * Starts empty, but setUrls can replace it with any list, null included.
	 */
	@XmlElement(type = XmlDataStructureUrl.class)
	protected List<IDataStructureUrl> urls = new ArrayList<IDataStructureUrl>();

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public XmlDataStructure() {
	}

	/**
	 * Sets only the short name; every other field stays null.
	 */
	public XmlDataStructure(String shortName) {
		// equals and hashCode look only at the short name, so this partial instance equals a fully
		// filled one with the same short name.
		this.shortName = shortName;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDispShortName() {
		return dispShortName;
	}
	public String getDispVersion() {
		return dispVersion;
	}
	public String getDispDataType() {
		return dispDataType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Integer getPublicStatus() {
		return publicStatus;
	}
	public void setPublicStatus(Integer publicStatus) {
		this.publicStatus = publicStatus;
	}
	public Date getCreatedDate() {
		return createdDate;
	}
	public Date getModifiedDate() {
		return modifiedDate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDataTypeString() {
		return dataTypeString;
	}
	public void setDataTypeString(String dataTypeString) {
		this.dataTypeString = dataTypeString;
	}
	public String getCreatedByString() {
		return createdByString;
	}
	public void setCreatedByString(String createdByString) {
		this.createdByString = createdByString;
	}
	public String getModifiedByString() {
		return modifiedByString;
	}
	public void setModifiedByString(String modifiedByString) {
		this.modifiedByString = modifiedByString;
	}
	public IDataStructure getParentDataStructure() {
		return parentDataStructure;
	}
	public void setParentDataStructure(IDataStructure parentDataStructure) {
		this.parentDataStructure = parentDataStructure;
	}

	/**
	 * Returns the live list, not a copy; elements are added through it.
	 */
	public Collection<IDataElement> getDataElements() {
		return dataElements;
	}

	/**
	 * Returns the first element whose name equals name, or null if none does.
	 */
	public IDataElement getDataElementByName(String name) {
		// Names are compared case-sensitively and elements with null names are skipped. A null
		// argument matches nothing, so the method returns null.
		for (IDataElement de : dataElements) {
			if (de.getName() != null && de.getName().equals(name)) {
				return de;
			}
		}
		return null;
	}
	public String getOrganization() {
		return organization;
	}
	public void setOrganization(String organization) {
		this.organization = organization;
	}
	/**
	 * Returns the live list, as getDataElements does.
	 */
	public List<IDataStructureUrl> getUrls() {
		return urls;
	}
	public void setUrls(List<IDataStructureUrl> urls) {
		this.urls = urls;
	}

	/*
	 * Structures are kept in LinkedHashSets of queries and compared by columns, so two objects
	 * with the same short name are the same structure.
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// A null short name hashes to 0, which matches equals treating two null names as equal.
		return (shortName == null) ? 0 : shortName.hashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Comparing classes instead of using instanceof keeps a subclass instance unequal to an
		// XmlDataStructure with the same short name, and keeps the comparison symmetric.
		if (obj == null || getClass() != obj.getClass())
			return false;
		XmlDataStructure other = (XmlDataStructure) obj;
		return shortName == null ? other.shortName == null : shortName.equals(other.shortName);
	}

	public String toString() {
		// Only id, short name and title are printed, so the parent, elements and URLs are not
		// walked.
		return new ToStringBuilder(this)
		.append("id", id)
		.append("shortName", shortName)
		.append("title", title)
		.toString();
	}
}
