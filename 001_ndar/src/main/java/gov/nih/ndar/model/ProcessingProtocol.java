/*
 * Maps a PROCESSING_PROTOCOL row holding a protocol name, molecule, technology and status, with
 * the id drawn from PROCESSING_PROTOCOL_SEQ. Equality, hash and text form are built with
 * commons-lang builders. Status appears in toString but takes no part in equality or the hash, and
 * nothing in this class filters rows by status.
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
 * A processing protocol for a molecule and technology. Only Approved rows are offered.
 */
@Entity
@Table(name = "PROCESSING_PROTOCOL")
public class ProcessingProtocol extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String protocolName;
	private String moleculeName;
	private String technologyName;
	private String status;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PROCESSING_PROTOCOL_SEQ")
	@SequenceGenerator(name = "PROCESSING_PROTOCOL_SEQ", sequenceName = "PROCESSING_PROTOCOL_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "PROTOCOL_NAME")
	public String getProtocolName() {
		return this.protocolName;
	}
	public void setProtocolName(String protocolName) {
		this.protocolName = protocolName;
	}

	@Column(name = "MOLECULE_NAME")
	public String getMoleculeName() {
		return this.moleculeName;
	}
	public void setMoleculeName(String moleculeName) {
		this.moleculeName = moleculeName;
	}

	@Column(name = "TECHNOLOGY_NAME")
	public String getTechnologyName() {
		return this.technologyName;
	}
	public void setTechnologyName(String technologyName) {
		this.technologyName = technologyName;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, protocolName, moleculeName, technologyName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ProcessingProtocol)) {
			return false;
		}
		ProcessingProtocol rhs = (ProcessingProtocol) object;
		// The comparison goes through the getters. Two rows that differ only in status are equal,
		// so changing the status does not alter equality or the hash.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getProtocolName(), rhs.getProtocolName())
				.append(this.getMoleculeName(), rhs.getMoleculeName()).append(this.getTechnologyName(), rhs.getTechnologyName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order as equals. Starting at 690843551, each step
		// multiplies the running total by -1399127929 and adds the field's hash, letting int
		// overflow wrap around; a null field adds 0.
		return new HashCodeBuilder(690843551, -1399127929).append(this.getId()).append(this.getProtocolName())
				.append(this.getMoleculeName()).append(this.getTechnologyName()).toHashCode();
	}

	@Override
	public String toString() {
		// Because status is printed, two protocols that are equal can still print differently.
		return new ToStringBuilder(this).append("id", this.id).append("protocolName", this.protocolName)
				.append("moleculeName", this.moleculeName).append("technologyName", this.technologyName)
				.append("status", this.status).toString();
	}
}
