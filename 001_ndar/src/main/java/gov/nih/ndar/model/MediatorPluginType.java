/*
 * Maps MEDIATOR_PLUGIN_TYPE rows to an entity with only a sequence-generated id. Equality, hashing
 * and toString all rest on that id.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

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
 * A mediator plug-in type; its DAO uses only the GenericDao operations.
 */
@Entity
@Table(name = "MEDIATOR_PLUGIN_TYPE")
public class MediatorPluginType extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_PLUGIN_TYPE_SEQ")
	@SequenceGenerator(name = "MEDIATOR_PLUGIN_TYPE_SEQ", sequenceName = "MEDIATOR_PLUGIN_TYPE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public boolean equals(Object object) {
		if (!(object instanceof MediatorPluginType)) {
			return false;
		}
		// Compares the id fields directly. Two unsaved plug-in types, both with null ids, are
		// equal.
		return new EqualsBuilder().append(this.id, ((MediatorPluginType) object).id).isEquals();
	}

	public int hashCode() {
		// With a null id the hash is 67 * 71 = 4757. With id 2 it is 4757 + 2 = 4759, since a Long
		// that small hashes to its own value.
		return new HashCodeBuilder(67, 71).append(this.id).toHashCode();
	}

	public String toString() {
		// Prints the class name, identity hash and [id=...], with a null id shown as <null>.
		return new ToStringBuilder(this).append("id", this.id).toString();
	}
}
