/*
 * Maps an EQUIPMENT row: a name, a vendor and a status string. equals and hashCode use id, name
 * and vendor but not status, so changing the status leaves an item equal to its earlier copy and
 * keeps its place in hashed sets. toString adds the status for display.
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
 * Lab equipment by vendor and name. Only Approved rows are offered.
 */
@Entity
@Table(name = "EQUIPMENT")
public class Equipment extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String equipmentName;
	private String vendorName;
	/**
	 * Left out of equals and hashCode, so two copies that differ only in status compare equal.
	 */
	private String status;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EQUIPMENT_SEQ")
	@SequenceGenerator(name = "EQUIPMENT_SEQ", sequenceName = "EQUIPMENT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "EQUIPMENT_NAME")
	public String getEquipmentName() {
		return this.equipmentName;
	}
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	@Column(name = "VENDOR_NAME")
	public String getVendorName() {
		return this.vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, equipmentName, vendorName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Equipment)) {
			return false;
		}
		Equipment rhs = (Equipment) object;
		// A null in the same field on both sides counts as a match, so two new items with equal
		// names and vendors are equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getEquipmentName(), rhs.getEquipmentName())
				.append(this.getVendorName(), rhs.getVendorName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Each of id, name and vendor is folded in as total = total * multiplier + field hash,
		// with a null field adding 0.
		return new HashCodeBuilder(417911563, -1266931045).append(this.getId()).append(this.getEquipmentName())
				.append(this.getVendorName()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("equipmentName", this.equipmentName)
				.append("vendorName", this.vendorName).append("status", this.status).toString();
	}
}
