/*
 * Maps MEDIATOR_DRIVER rows to an entity that holds only a sequence-generated id. equals, hashCode
 * and toString all depend on that id alone.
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
 * A database driver known to the mediator; its DAO uses only the GenericDao operations.
 */
@Entity
@Table(name = "MEDIATOR_DRIVER")
public class MediatorDriver extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_DRIVER_SEQ")
	@SequenceGenerator(name = "MEDIATOR_DRIVER_SEQ", sequenceName = "MEDIATOR_DRIVER_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public boolean equals(Object object) {
		if (!(object instanceof MediatorDriver)) {
			return false;
		}
		return new EqualsBuilder().append(this.id, ((MediatorDriver) object).id).isEquals();
	}

	public int hashCode() {
		// With a null id the result is 53 * 61 + 0 = 3233. With id 5 it is 3233 +
		// Long.valueOf(5).hashCode() = 3238.
		return new HashCodeBuilder(53, 61).append(this.id).toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).toString();
	}
}
