/*
 * Maps DATA_ELEMENT_VALUE rows by a sequence-made id alone; equals, hashCode and toString all read
 * only that id.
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

/**
 * A value of a data element; only its id is used.
 */
@Entity
@Table(name = "DATA_ELEMENT_VALUE")
public class DataElementValue extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	/**
	 * allocationSize 1 makes Hibernate ask DATA_ELEMENT_VALUE_SEQ for each new id instead of
	 * reserving a block, so each id is the next sequence value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_ELEMENT_VALUE_SEQ")
	@SequenceGenerator(name = "DATA_ELEMENT_VALUE_SEQ", sequenceName = "DATA_ELEMENT_VALUE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Compares the id, the field hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DataElementValue)) {
			return false;
		}
		DataElementValue rhs = (DataElementValue) object;
		// Two values whose ids are both still null compare equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1122473087, 588829153).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		// Gives "null" before the first save, otherwise the id's digits, e.g. "42".
		return String.valueOf(this.id);
	}
}
