/*
 * Reads DATA_STRUCTURE rows for listing, joining the owner, data type and status rows by their id
 * columns, while the parent structure stays a bare id. @Immutable tells Hibernate to ignore
 * changes made to these objects instead of writing them back. The id has no generator, so it is
 * whatever the row holds. Equality uses id and title, and toString returns the title alone.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.hibernate.annotations.Immutable;

/**
 * Read-only view of the DATA_STRUCTURE rows as they are listed for display: title, owner, type,
 * status and parent structure.
 */
@Entity
@Immutable
@Table(name = "DATA_STRUCTURE")
public class DataStructureDisplay extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String title;
	private User owner;
	private NdarDataType ndarDataType;
	private DataStructureStatus dsStatus;
	private Long parentDsId;

	@Id
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * length 55 only informs schema generation by the JPA provider; setTitle does not cut longer
	 * text.
	 */
	@Column(name = "TITLE", length = 55)
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	@ManyToOne
	@JoinColumn(name = "OWNER_ID")
	public User getOwner() {
		return this.owner;
	}
	public void setOwner(User owner) {
		this.owner = owner;
	}

	@ManyToOne
	@JoinColumn(name = "NDAR_DATA_TYPE_ID")
	public NdarDataType getNdarDataType() {
		return this.ndarDataType;
	}
	public void setNdarDataType(NdarDataType ndarDataType) {
		this.ndarDataType = ndarDataType;
	}

	@ManyToOne
	@JoinColumn(name = "STATUS_ID")
	public DataStructureStatus getDsStatus() {
		return this.dsStatus;
	}
	public void setDsStatus(DataStructureStatus dsStatus) {
		this.dsStatus = dsStatus;
	}

	/**
	 * Kept as a number rather than a relation, so loading a row never loads its parent structure.
	 */
	@Column(name = "PARENT_DS_ID")
	public Long getParentDsId() {
		return this.parentDsId;
	}
	public void setParentDsId(Long parentDsId) {
		this.parentDsId = parentDsId;
	}

	/**
	 * Compares id, title, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DataStructureDisplay)) {
			return false;
		}
		DataStructureDisplay rhs = (DataStructureDisplay) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getTitle(), rhs.getTitle()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-853748291, 1476396049).append(this.getId()).append(this.getTitle()).toHashCode();
	}

	@Override
	public String toString() {
		// May return null when TITLE is null, unlike the String.valueOf form used in other
		// entities.
		return this.title;
	}
}
