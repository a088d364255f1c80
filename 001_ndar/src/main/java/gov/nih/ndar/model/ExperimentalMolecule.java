/*
 * Maps EXPERIMENTAL_MOLECULE rows to a JPA entity through property access. The mapping annotations
 * sit on the getters, so the persistence provider reads and writes each column through its getter
 * and setter pair rather than through the fields. The id comes from the EXPERIMENTAL_MOLECULE_SEQ
 * database sequence when the row is first persisted. Equality and hashing are built from the id
 * and the two names, and status is left out of both.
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
 * A molecule, with its subtype, that an experiment studies. Only Approved rows are offered.
 */
@Entity
@Table(name = "EXPERIMENTAL_MOLECULE")
public class ExperimentalMolecule extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String moleculeName;
	private String moleculeSubtypeName;
	/**
	 * Persisted, but outside equals and hashCode. Two instances with the same id and names whose
	 * statuses differ still compare equal and hash alike.
	 */
	private String status;

	/**
	 * With allocationSize = 1, each insert takes exactly one value from the sequence. The id stays
	 * null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXPERIMENTAL_MOLECULE_SEQ")
	@SequenceGenerator(name = "EXPERIMENTAL_MOLECULE_SEQ", sequenceName = "EXPERIMENTAL_MOLECULE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "MOLECULE_NAME")
	public String getMoleculeName() {
		return this.moleculeName;
	}
	public void setMoleculeName(String moleculeName) {
		this.moleculeName = moleculeName;
	}

	@Column(name = "MOLECULE_SUBTYPE_NAME")
	public String getMoleculeSubtypeName() {
		return this.moleculeSubtypeName;
	}
	public void setMoleculeSubtypeName(String moleculeSubtypeName) {
		this.moleculeSubtypeName = moleculeSubtypeName;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, moleculeName, moleculeSubtypeName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		// The instanceof test also rejects null, so equals(null) returns false with no separate
		// null check. It lets subclasses through as well.
		if (!(object instanceof ExperimentalMolecule)) {
			return false;
		}
		ExperimentalMolecule rhs = (ExperimentalMolecule) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getMoleculeName(), rhs.getMoleculeName())
				.append(this.getMoleculeSubtypeName(), rhs.getMoleculeSubtypeName()).isEquals();
	}

	/**
	 * The id is part of the hash, so the hash changes when persistence assigns the id. Keep the id
	 * fixed while the object sits in a hashed collection.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1827512119, 572640251).append(this.getId()).append(this.getMoleculeName())
				.append(this.getMoleculeSubtypeName()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("moleculeName", this.moleculeName)
				.append("moleculeSubtypeName", this.moleculeSubtypeName).append("status", this.status).toString();
	}
}
