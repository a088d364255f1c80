/*
 * Maps a comment row to its own sequence-made id plus the id of the data element it belongs to,
 * which sits in DATA_ELEMENT_ID as a bare number rather than as a relation. Equality and hash both
 * use that pair, and toString shows only the comment id.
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

/**
 * A comment on a data element, kept by the element's id.
 */
@Entity
@Table(name = "DATA_ELEMENT_COMMENT")
public class DataElementComment extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * A plain Long, so reading a comment never loads a data element object.
	 */
	private Long deId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_ELEMENT_COMMENT_SEQ")
	@SequenceGenerator(name = "DATA_ELEMENT_COMMENT_SEQ", sequenceName = "DATA_ELEMENT_COMMENT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "DATA_ELEMENT_ID")
	public Long getDeId() {
		return this.deId;
	}
	public void setDeId(Long deId) {
		this.deId = deId;
	}

	/**
	 * Compares id, deId, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DataElementComment)) {
			return false;
		}
		DataElementComment rhs = (DataElementComment) object;
		// A null id matches only another null id, so two unsaved comments for the same element
		// compare equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getDeId(), rhs.getDeId()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1530265947, 360541211).append(this.getId()).append(this.getDeId()).toHashCode();
	}

	@Override
	public String toString() {
		// String.valueOf gives the text "null" while the id is unset, never a null string.
		return String.valueOf(this.id);
	}
}
