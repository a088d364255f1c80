/*
 * Describes a data structure in the dictionary: id and names, status fields, audit strings and
 * dates, a description and data type, an optional parent structure, its data elements and a list
 * of URL records. Elements can be read as a collection or looked up by name. The display getters
 * for short name, version and data type have no setters, and neither do the created and modified
 * dates.
 */
package gov.nih.ndar.model.abstraction.dictionary;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface IDataStructure {
	public abstract Long getId();

	public abstract void setId(Long id);

	public abstract String getShortName();

	public abstract void setShortName(String shortName);

	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract String getDispShortName();

	public abstract String getDispVersion();

	public abstract String getDispDataType();

	public abstract String getStatus();

	public abstract void setStatus(String status);

	public abstract Integer getPublicStatus();

	public abstract void setPublicStatus(Integer publicStatus);

	public abstract Date getCreatedDate();

	public abstract Date getModifiedDate();

	public abstract String getDescription();

	public abstract void setDescription(String description);

	public abstract String getDataTypeString();

	public abstract void setDataTypeString(String dataTypeString);

	public abstract String getCreatedByString();

	public abstract void setCreatedByString(String createdByString);

	public abstract String getModifiedByString();

	public abstract void setModifiedByString(String modifiedByString);

	/**
	 * A structure can point to another IDataStructure as its parent, so structures may form a
	 * chain through this link.
	 */
	public abstract IDataStructure getParentDataStructure();

	public abstract void setParentDataStructure(
			IDataStructure parentDataStructure);

	public abstract Collection<IDataElement> getDataElements();

	public abstract IDataElement getDataElementByName(String name);

	public abstract String getOrganization();

	public abstract void setOrganization(String organization);

	public abstract List<IDataStructureUrl> getUrls();

	public abstract void setUrls(List<IDataStructureUrl> urls);

}
