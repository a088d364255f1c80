/*
 * Persisted study measure that points at either a map element or a data structure for one study,
 * with a primary flag. The flag is held as a boolean but mapped to the IS_PRIMARY column as a
 * "y"/"n" string through getPrimary and setPrimary, while getPrimaryValue and setPrimaryValue give
 * the boolean form. getType and getObjectId work out which kind of target the measure has from
 * which id is set.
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
import javax.persistence.Transient;

@Entity
@Table(name="STUDY_MEASURES")
public class Measure extends NdarObject 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The two values getType can return.
	 */
	public final static String TYPE_STRUCTURE = "structure";
	public final static String TYPE_ELEMENT = "element";
	
	private Long id;
	private Long studyId;
	private Long mapElementId;
	private Long dataStructureId;
	private boolean isPrimary;
	
	public void setId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.id = id;
	}
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="STUDY_MEASURES_SEQ")
	@SequenceGenerator(name="STUDY_MEASURES_SEQ", sequenceName="STUDY_MEASURES_SEQ",allocationSize=1)
	public Long getId() 
	{
		return id;
	}
	
	public void setStudyId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.studyId = id;
	}
	
	@Column(name="STUDY_ID") 
	public Long getStudyId() 
	{
		return studyId;
	}
	
	public void setMapElementId(Long id)
	{
		// Nullable, unlike studyId; when it is null, getType reports a structure.
		this.mapElementId = id;
	}
	
	@Column(name="MAP_ELEMENT_ID")
	public Long getMapElementId() 
	{
		return mapElementId;
	}
	
	public void setDataStructureId(Long id) 
	{
		this.dataStructureId = id;
	}
	
	@Column(name="DATA_STRUCTURE_ID")
	public Long getDataStructureId() 
	{
		return dataStructureId;
	}
	
	public void setPrimaryValue(boolean value) 
	{
		this.isPrimary = value;
	}
	
	public void setPrimary(String value)
	{
		if (value == null)
			throw new IllegalArgumentException("str == null");
		// Any value other than y or Y, such as "n" or "yes", stores false.
		setPrimaryValue(value.equalsIgnoreCase("y"));
	}

	@Column(name="IS_PRIMARY")
	public String getPrimary() 
	{
		return isPrimary ? "y" : "n";
	}
	
	@Transient
	public boolean getPrimaryValue() 
	{
		return isPrimary;
	}
	
	@Transient
	public String getType() 
	{
		// A set map element id wins. With mapElementId 7 and dataStructureId 3 this gives element
		// and getObjectId gives 7; with only dataStructureId 3 it gives structure and 3.
		return mapElementId != null ? TYPE_ELEMENT : TYPE_STRUCTURE;
	}
	
	@Transient
	public Long getObjectId() 
	{
		// Returns null when neither id is set.
		return mapElementId != null ? mapElementId : dataStructureId;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		else if (o instanceof Measure) 
		{
			Measure m = (Measure)o;
			return Util.equals(id, m.id) &&
				Util.equals(studyId, m.studyId) &&
				Util.equals(mapElementId, m.mapElementId) &&
				Util.equals(dataStructureId, m.dataStructureId) &&
				Util.equals(isPrimary, m.isPrimary);
		}
		return false;
	}
	
	@Override
	public int hashCode() 
	{
		// XOR over the same five fields that equals compares, with the boolean boxed, so equal
		// measures hash alike.
		return Util.hashCode(id) ^
			Util.hashCode(studyId) ^
			Util.hashCode(mapElementId) ^
			Util.hashCode(dataStructureId) ^
			Util.hashCode(isPrimary);
	}
	
	@Override
	public String toString()
	{
		return String.format("MEASURE: ID - %s STUDY_ID - %s MAP_ELEMENT_ID - %s MAP_ELEMENT_TYPE - %s IS_PRIMARY - %s", 
			id, 
			studyId, 
			mapElementId, 
			dataStructureId, 
			isPrimary);
	}
}
