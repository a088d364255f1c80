/*
 * Maps one user's membership of one collection: links to the User and the Collection plus three
 * permission flags, under a sequence-generated id. Equality and hashing go by the id alone. This
 * writable mapping shares its table with the read-only CollectionMemberView.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A user's membership of a collection, with the user's admin, submission and query permissions
 * (columns ADMIN_PERMISSION and SUBMISSION_PERMISSION are named in the DAO queries).
 */
@Entity
@Table(name = "COLLECTION_MEMBER")
public class CollectionMember extends NdarObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private User user;
	/**
	 * Holds the Collection entity itself, joined through COLLECTION_ID.
	 */
	private Collection collectionId;
	/**
	 * As a Boolean, admin permission can be true, false or null, unlike the two primitive flags
	 * below.
	 */
	private Boolean adminPermission;
	/**
	 * This is a primitive, so a new member has no submission or query permission until one is set.
	 */
	private boolean submissionPermission;
	private boolean queryPermission;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COLLECTION_MEMBER_SEQ")
	@SequenceGenerator(name = "COLLECTION_MEMBER_SEQ", sequenceName = "COLLECTION_MEMBER_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUser() {
		return this.user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne
	@JoinColumn(name = "COLLECTION_ID")
	public Collection getCollectionId() {
		return this.collectionId;
	}
	public void setCollectionId(Collection collectionId) {
		this.collectionId = collectionId;
	}

	@Column(name = "ADMIN_PERMISSION")
	public Boolean getAdminPermission() {
		return this.adminPermission;
	}
	public void setAdminPermission(Boolean adminPermission) {
		this.adminPermission = adminPermission;
	}

	@Column(name = "SUBMISSION_PERMISSION")
	public boolean isSubmissionPermission() {
		return this.submissionPermission;
	}
	public void setSubmissionPermission(boolean submissionPermission) {
		this.submissionPermission = submissionPermission;
	}

	@Column(name = "QUERY_PERMISSION")
	public boolean isQueryPermission() {
		return this.queryPermission;
	}
	public void setQueryPermission(boolean queryPermission) {
		this.queryPermission = queryPermission;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof CollectionMember)) {
			return false;
		}
		// Only ids are compared, so any two unsaved members, both with null ids, are equal, and a
		// hash set would keep only one of them.
		return new EqualsBuilder().append(this.getId(), ((CollectionMember) object).getId()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is built from the id alone to agree with equals; all unsaved members share one
		// hash.
		return new HashCodeBuilder(17, 37).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		// The text form lists the id and the flags but leaves out the user and the collection.
		return new ToStringBuilder(this).append("id", this.id).append("adminPermission", this.adminPermission).append("submissionPermission", this.submissionPermission).append("queryPermission", this.queryPermission).toString();
	}
}
