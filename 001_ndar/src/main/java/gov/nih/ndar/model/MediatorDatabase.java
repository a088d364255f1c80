/*
 * Maps MEDIATOR_DATABASE rows, each naming a source database and the federation it belongs to. Ids
 * come from MEDIATOR_DATABASE_SEQ, one per insert. equals, hashCode and toString all use the id,
 * the database name and the federation name, and MediatorTranslation refers to this entity as its
 * source.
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
 * A database the mediator federates, known by its database name and its federation name.
 */
@Entity
@Table(name = "MEDIATOR_DATABASE")
public class MediatorDatabase extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * The property name is database while its column is DATABASE_NAME. HQL queries must use
	 * database, and the column annotation on the getter does the binding.
	 */
	private String database;
	private String federationName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_DATABASE_SEQ")
	@SequenceGenerator(name = "MEDIATOR_DATABASE_SEQ", sequenceName = "MEDIATOR_DATABASE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Because annotations sit on getters, the provider uses property access. Renaming this getter
	 * renames the persistent property that queries refer to.
	 */
	@Column(name = "DATABASE_NAME")
	public String getDatabase() {
		return this.database;
	}
	public void setDatabase(String database) {
		this.database = database;
	}

	@Column(name = "FEDERATION_NAME")
	public String getFederationName() {
		return this.federationName;
	}
	public void setFederationName(String federationName) {
		this.federationName = federationName;
	}

	/**
	 * Compares id, database, federationName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof MediatorDatabase)) {
			return false;
		}
		MediatorDatabase rhs = (MediatorDatabase) object;
		// Two entries with the same names but different ids are unequal. So are two unsaved
		// entries whose names differ, even though both ids are null.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getDatabase(), rhs.getDatabase())
				.append(this.getFederationName(), rhs.getFederationName()).isEquals();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder needs odd seeds, and both are odd. The total starts at -903318207, and
		// each field multiplies it by 1438112057 before adding the field's hash, which is 0 when
		// null.
		return new HashCodeBuilder(-903318207, 1438112057).append(this.getId()).append(this.getDatabase())
				.append(this.getFederationName()).toHashCode();
	}

	@Override
	public String toString() {
		// Default ToStringBuilder style: class name, identity hash, then id, database and
		// federationName in brackets, with nulls shown as <null>.
		return new ToStringBuilder(this).append("id", this.id).append("database", this.database)
				.append("federationName", this.federationName).toString();
	}
}
