/*
 * Maps an EXPERIMENT_TECHNOLOGY row of five texts: a molecule name, an application name and
 * subtype, and a technology name and subtype, plus a status string. equals and hashCode both use
 * the id and the five texts in the same order and skip status, so they stay consistent. toString
 * prints all seven fields.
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
 * An experiment technology: molecule, application and technology names with their subtypes. Only
 * Approved rows are offered.
 */
@Entity
@Table(name = "EXPERIMENT_TECHNOLOGY")
public class ExperimentTechnology extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String moleculeName;
	private String applicationName;
	/**
	 * A null subtype matches only another null subtype in equals.
	 */
	private String applicationSubtype;
	private String technologyName;
	private String technologySubtype;
	/**
	 * Not part of equality or hash, so moving a row between statuses leaves it equal to its former
	 * copy.
	 */
	private String status;

	/**
	 * allocationSize 1 makes each new id the next value of EXPERIMENT_TECHNOLOGY_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXPERIMENT_TECHNOLOGY_SEQ")
	@SequenceGenerator(name = "EXPERIMENT_TECHNOLOGY_SEQ", sequenceName = "EXPERIMENT_TECHNOLOGY_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Each text column maps one to one, with no length or null limit given here.
	 */
	@Column(name = "MOLECULE_NAME")
	public String getMoleculeName() {
		return this.moleculeName;
	}
	public void setMoleculeName(String moleculeName) {
		this.moleculeName = moleculeName;
	}

	@Column(name = "APPLICATION_NAME")
	public String getApplicationName() {
		return this.applicationName;
	}
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	@Column(name = "APPLICATION_SUBTYPE")
	public String getApplicationSubtype() {
		return this.applicationSubtype;
	}
	public void setApplicationSubtype(String applicationSubtype) {
		this.applicationSubtype = applicationSubtype;
	}

	@Column(name = "TECHNOLOGY_NAME")
	public String getTechnologyName() {
		return this.technologyName;
	}
	public void setTechnologyName(String technologyName) {
		this.technologyName = technologyName;
	}

	@Column(name = "TECHNOLOGY_SUBTYPE")
	public String getTechnologySubtype() {
		return this.technologySubtype;
	}
	public void setTechnologySubtype(String technologySubtype) {
		this.technologySubtype = technologySubtype;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, moleculeName, applicationName, applicationSubtype, technologyName, technologySubtype, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ExperimentTechnology)) {
			return false;
		}
		ExperimentTechnology rhs = (ExperimentTechnology) object;
		// Each pair is compared with equals, so the texts match case-sensitively: "DNA" and "dna"
		// differ.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getMoleculeName(), rhs.getMoleculeName())
				.append(this.getApplicationName(), rhs.getApplicationName()).append(this.getApplicationSubtype(), rhs.getApplicationSubtype())
				.append(this.getTechnologyName(), rhs.getTechnologyName()).append(this.getTechnologySubtype(), rhs.getTechnologySubtype()).isEquals();
	}

	@Override
	public int hashCode() {
		// Six fields are folded in, so the hash is first * second^6 plus each field's hash times
		// the power of second left after it, wrapped to int; for example, an object with only id 2
		// set gives first*second^6 + 2*second^5.
		return new HashCodeBuilder(1123617353, -1409587125).append(this.getId()).append(this.getMoleculeName())
				.append(this.getApplicationName()).append(this.getApplicationSubtype())
				.append(this.getTechnologyName()).append(this.getTechnologySubtype()).toHashCode();
	}

	@Override
	public String toString() {
		// Unlike equals, this also shows status, e.g.
		// ...[id=2,moleculeName=<null>,...,status=Approved].
		return new ToStringBuilder(this).append("id", this.id).append("moleculeName", this.moleculeName)
				.append("applicationName", this.applicationName).append("applicationSubtype", this.applicationSubtype)
				.append("technologyName", this.technologyName).append("technologySubtype", this.technologySubtype)
				.append("status", this.status).toString();
	}
}
