/*
 * Maps EXTRACTION_KIT rows to an entity with property access. The column annotations on the
 * getters decide the mapping, so renaming a getter renames the mapped property. Ids come one at a
 * time from EXTRACTION_KIT_SEQ on first persist. equals and hashCode both walk id, vendorName,
 * protocolKit and moleculeName in the same order and leave status out, while toString lists all
 * five fields.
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
 * An extraction kit by vendor, kit name (protocolKit) and molecule. Only Approved rows are offered.
 */
@Entity
@Table(name = "EXTRACTION_KIT")
public class ExtractionKit extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String protocolKit;
	private String vendorName;
	private String moleculeName;
	/**
	 * Not part of equality: changing only the status leaves equals and hashCode results unchanged.
	 */
	private String status;

	/**
	 * Each persisted kit takes the next single value of EXTRACTION_KIT_SEQ, because allocationSize
	 * is 1. Before that the id is null.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXTRACTION_KIT_SEQ")
	@SequenceGenerator(name = "EXTRACTION_KIT_SEQ", sequenceName = "EXTRACTION_KIT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "PROTOCOL_KIT")
	public String getProtocolKit() {
		return this.protocolKit;
	}
	public void setProtocolKit(String protocolKit) {
		this.protocolKit = protocolKit;
	}

	@Column(name = "VENDOR_NAME")
	public String getVendorName() {
		return this.vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	@Column(name = "MOLECULE_NAME")
	public String getMoleculeName() {
		return this.moleculeName;
	}
	public void setMoleculeName(String moleculeName) {
		this.moleculeName = moleculeName;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, vendorName, protocolKit, moleculeName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		// Rejects null and unrelated types before the cast, so the cast on the next line cannot
		// fail.
		if (!(object instanceof ExtractionKit)) {
			return false;
		}
		ExtractionKit rhs = (ExtractionKit) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getVendorName(), rhs.getVendorName())
				.append(this.getProtocolKit(), rhs.getProtocolKit()).append(this.getMoleculeName(), rhs.getMoleculeName()).isEquals();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder requires both seeds to be odd, and these are. Each appended field is
		// folded in as total = total * 1053937377 + fieldHash, a null field adds 0, and int
		// overflow simply wraps.
		return new HashCodeBuilder(-1975305531, 1053937377).append(this.getId()).append(this.getVendorName())
				.append(this.getProtocolKit()).append(this.getMoleculeName()).toHashCode();
	}

	@Override
	public String toString() {
		// ToStringBuilder's default style prints the class name and identity hash, then the five
		// fields in brackets, with unset fields shown as <null>.
		return new ToStringBuilder(this).append("id", this.id).append("protocolKit", this.protocolKit)
				.append("vendorName", this.vendorName).append("moleculeName", this.moleculeName)
				.append("status", this.status).toString();
	}
}
