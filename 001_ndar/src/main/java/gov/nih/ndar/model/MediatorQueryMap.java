/*
 * Maps MEDIATOR_QUERY_MAP rows, each an id from MEDIATOR_QUERY_MAP_SEQ plus a map name. The name
 * groups rows into one map. equals and hashCode use both the id and the name, so rows of the same
 * map with different ids stay distinct in sets.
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
 * One row of a mediator query map; all rows of a map share its name, by which MediatorQueryMapDao
 * finds and removes them.
 */
@Entity
@Table(name = "MEDIATOR_QUERY_MAP")
public class MediatorQueryMap extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Not unique per row: several rows carry the same name, so lookups by name can return many
	 * rows.
	 */
	private String name;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_QUERY_MAP_SEQ")
	@SequenceGenerator(name = "MEDIATOR_QUERY_MAP_SEQ", sequenceName = "MEDIATOR_QUERY_MAP_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "NAME")
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public boolean equals(Object object) {
		if (!(object instanceof MediatorQueryMap)) {
			return false;
		}
		MediatorQueryMap rhs = (MediatorQueryMap) object;
		// Both the id and the name must match. Two rows of the same map differ by id, so neither
		// replaces the other in a set.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.name, rhs.name).isEquals();
	}

	public int hashCode() {
		// For an unsaved row with no name, the hash is 73 * 79 * 79 = 455593. Each field
		// multiplies the running total by 79 and then adds its hash, or 0 if null.
		return new HashCodeBuilder(73, 79).append(this.id).append(this.name).toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("name", this.name).toString();
	}
}
