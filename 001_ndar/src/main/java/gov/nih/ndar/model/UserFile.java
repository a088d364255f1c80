/*
 * Maps one row of USER_FILE: a type string, the owning User, a FileStatus, and a collection id and
 * a study id kept as plain Long columns rather than associations. Identity uses id and type, so
 * changing the file status, the owner or either id leaves equality and the hash unchanged.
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
 * A file a user uploaded, of a type (e.g. account, collection), for a collection or a study.
 */
@Entity
@Table(name = "USER_FILE")
public class UserFile extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * A free string; nothing here checks it against a fixed set of types.
	 */
	private String type;
	private User userId;
	/**
	 * Kept as a raw id, so loading a UserFile loads no collection; this class does not require
	 * that exactly one of collectionId and studyId is set.
	 */
	private Long collectionId;
	private Long studyId;
	private FileStatus fileStatus;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_FILE_SEQ")
	@SequenceGenerator(name = "USER_FILE_SEQ", sequenceName = "USER_FILE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "TYPE")
	public String getType() {
		return this.type;
	}
	public void setType(String type) {
		this.type = type;
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUserId() {
		return this.userId;
	}
	public void setUserId(User userId) {
		this.userId = userId;
	}

	@Column(name = "COLLECTION_ID")
	public Long getCollectionId() {
		return this.collectionId;
	}
	public void setCollectionId(Long collectionId) {
		this.collectionId = collectionId;
	}

	@Column(name = "STUDY_ID")
	public Long getStudyId() {
		return this.studyId;
	}
	public void setStudyId(Long studyId) {
		this.studyId = studyId;
	}

	/**
	 * Joins through FILE_STATUS_ID; it is left out of equals and hashCode, so a status change does
	 * not move the file within a HashSet.
	 */
	@ManyToOne
	@JoinColumn(name = "FILE_STATUS_ID")
	public FileStatus getFileStatus() {
		return this.fileStatus;
	}
	public void setFileStatus(FileStatus fileStatus) {
		this.fileStatus = fileStatus;
	}

	/**
	 * Compares id, type, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof UserFile)) {
			return false;
		}
		UserFile rhs = (UserFile) object;
		// Two unsaved files with null ids and the same type are equal, so a HashSet keeps only one
		// of them.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getType(), rhs.getType()).isEquals();
	}

	@Override
	public int hashCode() {
		// Each field's hash is folded in after multiplying by 1283847209, in int arithmetic that
		// wraps; a null field adds 0.
		return new HashCodeBuilder(-2049262777, 1283847209).append(this.getId()).append(this.getType()).toHashCode();
	}

	@Override
	public String toString() {
		// Prints type, collection id and study id, but neither the user nor the file status.
		return new ToStringBuilder(this).append("id", this.id).append("type", this.type)
				.append("collectionId", this.collectionId).append("studyId", this.studyId).toString();
	}
}
