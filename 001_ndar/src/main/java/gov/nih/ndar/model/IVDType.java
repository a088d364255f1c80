/*
 * Maps IVD_TYPE rows to an entity whose JPA entity name is IvdType rather than the class name.
 * Queries must name it IvdType, and a query that says IVDType does not resolve. Columns are bound
 * through the getters, and ids come from IVD_TYPE_SEQ. equals, hashCode and toString all use the
 * same three fields: id, shortDesc and ndarDataTypeId.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A type of IVD, by short description and data type. IvdTypeDao names it IvdType in its HQL.
 */
@Entity(name = "IvdType")
@Table(name = "IVD_TYPE")
public class IVDType extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String shortDesc;
	/**
	 * Held as a plain id column rather than an association, so no related entity is loaded with
	 * it, and it is compared by value in equals.
	 */
	private Long ndarDataTypeId;

	/**
	 * One sequence value per insert; the id is null before persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "IVD_TYPE_SEQ")
	@SequenceGenerator(name = "IVD_TYPE_SEQ", sequenceName = "IVD_TYPE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "SHORT_DESC")
	public String getShortDesc() {
		return this.shortDesc;
	}
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	@Column(name = "NDAR_DATA_TYPE_ID")
	public Long getNdarDataTypeId() {
		return this.ndarDataTypeId;
	}
	public void setNdarDataTypeId(Long ndarDataTypeId) {
		this.ndarDataTypeId = ndarDataTypeId;
	}

	/**
	 * Compares id, shortDesc, ndarDataTypeId, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		// Rejects null and other types. It accepts subclasses because it tests with instanceof
		// rather than comparing classes.
		if (!(object instanceof IVDType)) {
			return false;
		}
		IVDType rhs = (IVDType) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getShortDesc(), rhs.getShortDesc())
				.append(this.getNdarDataTypeId(), rhs.getNdarDataTypeId()).isEquals();
	}

	@Override
	public int hashCode() {
		// Both seeds are odd, as HashCodeBuilder requires. Fields are folded in the order equals
		// checks them, and null fields add 0.
		return new HashCodeBuilder(-215667433, 1662905693).append(this.getId()).append(this.getShortDesc())
				.append(this.getNdarDataTypeId()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("shortDesc", this.shortDesc)
				.append("ndarDataTypeId", this.ndarDataTypeId).toString();
	}
}
