/*
 * Entity for IVD rows with a sequence key, a numeric type id and a name. Its entity name is Ivd,
 * so queries must use Ivd rather than the class name. equals and hashCode both cover id, name and
 * type id, and toString adds the audit values inherited from NdarObject.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * IVD entity
 */
@Entity(name = "Ivd")
@Table(name = "IVD")
public class IVD extends NdarObject implements Serializable {


	  private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Stored as a plain number, not a relation, so no type entity is loaded with an IVD.
	 */
	private Long ivdTypeId;
	private String ivdName;
	
	@Override
	@Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "IVD_SEQ")
    @SequenceGenerator(name = "IVD_SEQ", sequenceName = "IVD_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	@Column(name = "IVD_TYPE_ID")
	public Long getIvdTypeId() {
		return ivdTypeId;
	}
	public void setIvdTypeId(Long ivdTypeId) {
		this.ivdTypeId = ivdTypeId;
	}
	@Column(name = "IVD_NAME")
	public String getIvdName() {
		return ivdName;
	}
	public void setIvdName(String ivdName) {
		this.ivdName = ivdName;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison rejects instances of subclasses even when their fields match.
		if (getClass() != obj.getClass()) {
			return false;
		}
	   IVD other = (IVD) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (ivdName == null) {
			if (other.ivdName != null) {
				return false;
			}
		} else if (!ivdName.equals(other.ivdName)) {
			return false;
		}
		if (ivdTypeId == null) {
			if (other.ivdTypeId != null) {
				return false;
			}
		} else if (!ivdTypeId.equals(other.ivdTypeId)) {
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		// For id 1 with name and type id null, the steps give 31·1+1 = 32, then 31·32 = 992, then
		// 31·992 = 30752.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((ivdName == null) ? 0 : ivdName.hashCode());
		result = prime * result + ((ivdTypeId == null) ? 0 : ivdTypeId.hashCode());
		return result;
	}
	@Override
	public String toString() {
		// Audit values come through the inherited getters rather than fields.
		return new ToStringBuilder(this)
	            .append("modifiedBy", getModifiedBy())
	            .append("id", id)
	            .append("createdDate", getCreatedDate())
	            .append("ivdName", ivdName)
	            .append("createdBy", getCreatedBy())
	            .append("ivdTypeId", ivdTypeId)
	            .append("modifiedDate", getModifiedDate())
	            .toString();
	}
	
}
