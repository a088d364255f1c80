/*
 * Maps a STUDY_MEMBER row that links one user and one study, each through a many-to-one join, and
 * holds three nullable permission flags. The id comes from STUDY_MEMBER_SEQ when the row is
 * inserted. Equality, hash and text form use the id and the three flags but not the user or the
 * study.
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
 * A user's membership of a study, with the admin, submission and read-only permission flags.
 */
@Entity
@Table(name = "STUDY_MEMBER")
public class StudyMember extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private User user;
	private Study study;
	private Boolean adminPermission;
	private Boolean submissionPermission;
	private Boolean readonlyPermission;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_MEMBER_SEQ")
	@SequenceGenerator(name = "STUDY_MEMBER_SEQ", sequenceName = "STUDY_MEMBER_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Under JPA a many-to-one link is fetched eagerly by default, so loading a member also loads
	 * its user and its study.
	 */
	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUser() {
		return this.user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne
	@JoinColumn(name = "STUDY_ID")
	public Study getStudy() {
		return this.study;
	}
	public void setStudy(Study study) {
		this.study = study;
	}

	/**
	 * Boxed flags: a null column comes back as null, and unboxing it into a boolean throws
	 * NullPointerException.
	 */
	@Column(name = "ADMIN_PERMISSION")
	public Boolean getAdminPermission() {
		return this.adminPermission;
	}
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

	/**
	 * Equal when the id and all three flags match, with null matching null. User and study are not
	 * compared, so two rows with the same id and flags compare equal whatever they link to.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof StudyMember)) {
			return false;
		}
		StudyMember rhs = (StudyMember) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.adminPermission, rhs.adminPermission)
				.append(this.submissionPermission, rhs.submissionPermission)
				.append(this.readonlyPermission, rhs.readonlyPermission).isEquals();
	}

	/**
	 * Example with a null id, admin true (hash 1231), submission false (hash 1237) and a null
	 * read-only flag: 41*71 = 2911, then 2911*71+1231 = 207912, then 207912*71+1237 = 14762989,
	 * then 14762989*71 = 1048172219.
	 */
	public int hashCode() {
		return new HashCodeBuilder(41, 71).append(this.id).append(this.adminPermission)
				.append(this.submissionPermission).append(this.readonlyPermission).toHashCode();
	}

	/**
	 * Shows neither the user nor the study, only the id and the three flags.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("adminPermission", this.adminPermission)
				.append("submissionPermission", this.submissionPermission)
				.append("readonlyPermission", this.readonlyPermission).toString();
	}
}
