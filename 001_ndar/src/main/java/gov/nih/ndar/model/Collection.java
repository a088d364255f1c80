/*
 * Maps a collection row: a sequence-generated id and a title, plus further state inherited from
 * NdarObject. Equality, hashing and the text form use id and title.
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
 * A data collection, by title. Its creator is the createdBy of NdarObject.
 */
@Entity
@Table(name = "COLLECTION")
public class Collection extends NdarObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String title;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COLLECTION_SEQ")
	@SequenceGenerator(name = "COLLECTION_SEQ", sequenceName = "COLLECTION_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "TITLE")
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Compares id, title, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Collection)) {
			return false;
		}
		Collection rhs = (Collection) object;
		// Two unsaved collections with the same title compare equal, and renaming a collection
		// changes what it equals.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getTitle(), rhs.getTitle()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is built from id and title, so it changes when a save assigns the id or the
		// title is edited.
		return new HashCodeBuilder(1360471361, -1866225311).append(this.getId()).append(this.getTitle()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("title", this.title).toString();
	}
}
