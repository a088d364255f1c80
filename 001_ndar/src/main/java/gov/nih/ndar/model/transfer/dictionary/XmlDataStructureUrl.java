/*
 * JAXB-bound bean implementing IDataStructureUrl, with a url, its description, an id and the data
 * structure it belongs to. Field access means the fields, not the accessors, decide the XML
 * content.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructureUrl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class XmlDataStructureUrl implements IDataStructureUrl {
	@XmlElement(required = true)
	protected Long id;
	/**
	 * Because access is by field, the XML element is named DsId. The type attribute tells JAXB to
	 * build an XmlDataStructure for this interface-typed field when unmarshalling.
	 */
	@XmlElement(type=XmlDataStructure.class)
	protected IDataStructure DsId;
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String url;

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public IDataStructure getDsId() {
		return DsId;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setDsId(IDataStructure dsId) {
		DsId = dsId;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	
	@Override
	public String toString() {
		// Leaves out id and DsId, so the nested data structure is never printed here.
		return "DataStructureUrl [url=" + url + ", description="
				+ description + "]";
	}


}
