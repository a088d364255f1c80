/*
 * Persisted lookup row of type, value and description, with StudyConstants as its entity name;
 * Cohort refers to it for its type and gender. Setters turn null strings into empty ones and
 * reject a null id. Equality and hash cover all four fields.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.model.NdarObject;
import gov.nih.ndar.util.Util;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity(name = "StudyConstants")
@Table(name = "STUDY_CONSTANTS")
public class Constant extends NdarObject
{
	private static final long serialVersionUID = 1L;
	private Long id;
	private String type;
	private String value;
	private String description;
	
	public void setId(Long id)
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.id = id;
	}
	
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="STUDY_CONSTANT_SEQ")
	@SequenceGenerator(name="STUDY_CONSTANT_SEQ", sequenceName="STUDY_CONSTANT_SEQ",allocationSize=1)
	@Override
	public Long getId() 
	{
		return id;
	}
	
	/**
	 * Null becomes an empty string, so after this call getType never returns null; the same holds
	 * for value and description.
	 */
	public void setType(String type)
	{
		if(type == null)
			type = "";
		this.type = type;
	}
	
	@Column(name = "TYPE") 
	public String getType() 
	{
		return type;
	}
	
	public void setValue(String value)
	{
		if(value == null)
			value = "";
		this.value = value;
	}
	
	@Column(name = "VALUE") 
	public String getValue() 
	{
		return value;
	}

	public void setDescription(String description) 
	{
		if (description == null) 
			description = "";
		this.description = description;
	}
	
	@Column(name = "DESCRIPTION") 
	public String getDescription() 
	{
		return description;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) 
			return true;
		else if (obj instanceof Constant) 
		{
			Constant c = (Constant)obj;
			// Because the id takes part, an unsaved constant with a null id equals another only if
			// that one's id is null too and every text field matches.
			return Util.equals(id, c.id) &&
				Util.equals(type, c.type) &&
				Util.equals(value, c.value) &&
				Util.equals(description, c.description);
		} 
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// XOR of the four field hashes, so equal constants always hash alike.
		return Util.hashCode(id) ^ 
			Util.hashCode(type) ^ 
			Util.hashCode(value) ^ 
			Util.hashCode(description);
	}
	
	@Override
	public String toString() 
	{
		// type and value are printed; description is left out.
		return String.format("Constant: ID - %d STATUS - %s TYPE - %s VALUE - %s", id, "null", type, value);
	}
}
