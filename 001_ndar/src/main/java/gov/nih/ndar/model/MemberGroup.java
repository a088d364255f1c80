/*
 * Maps a MEMBER_GROUP row that ties one permissions group to a collection or study and carries
 * three permission flags. The JPA annotations sit on the getters, so Hibernate reads and writes
 * the row through the getters and setters, and the fields only hold state. The id comes from
 * MEMBER_GROUP_SEQ when the row is inserted. The class defines no equals or hashCode of its own,
 * so two instances are equal only when they are the same object.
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

/**
 * The permissions a permissions group has on one collection or one study (the other is null).
 * The DAO queries name the columns PERMISSIONS_GROUP_ID, COLLECTION_ID, STUDY_ID, ADMIN_PERMISSION and
 * SUBMISSION_PERMISSION.
 */
@Entity
@Table(name = "MEMBER_GROUP")
public class MemberGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until the entity is persisted; with allocationSize 1, each insert draws exactly one
	 * value from the sequence.
	 */
	private Long id;
	private PermissionsGroup permissionsGroup;
	private Collection collection;
	private Study study;
	private Boolean adminPermission;
	private Boolean submissionPermission;
	private Boolean readonlyPermission;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEMBER_GROUP_SEQ")
	@SequenceGenerator(name = "MEMBER_GROUP_SEQ", sequenceName = "MEMBER_GROUP_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Under JPA a many-to-one link is fetched eagerly by default, so loading a member group also
	 * loads its permissions group, collection and study.
	 */
	@ManyToOne
	@JoinColumn(name = "PERMISSIONS_GROUP_ID")
	public PermissionsGroup getPermissionsGroup() {
		return this.permissionsGroup;
	}
	public void setPermissionsGroup(PermissionsGroup permissionsGroup) {
		this.permissionsGroup = permissionsGroup;
	}

	@ManyToOne
	@JoinColumn(name = "COLLECTION_ID")
	public Collection getCollection() {
		return this.collection;
	}
	/**
	 * Collection and study are separate links; the setters accept either, both or neither, so the
	 * one-of-two rule depends on callers.
	 */
	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	@ManyToOne
	@JoinColumn(name = "STUDY_ID")
	public Study getStudy() {
		return this.study;
	}
	public void setStudy(Study study) {
		this.study = study;
	}

	@Column(name = "ADMIN_PERMISSION")
	public Boolean getAdminPermission() {
		return this.adminPermission;
	}
	/**
	 * Boxed flags mirror nullable columns; unboxing a null one into a boolean throws
	 * NullPointerException.
	 */
	public void setAdminPermission(Boolean adminPermission) {
		this.adminPermission = adminPermission;
	}

	@Column(name = "SUBMISSION_PERMISSION")
	public Boolean getSubmissionPermission() {
		return this.submissionPermission;
	}
	public void setSubmissionPermission(Boolean submissionPermission) {
		this.submissionPermission = submissionPermission;
	}

	@Column(name = "READONLY_PERMISSION")
	public Boolean getReadonlyPermission() {
		return this.readonlyPermission;
	}
	public void setReadonlyPermission(Boolean readonlyPermission) {
		this.readonlyPermission = readonlyPermission;
	}
}
