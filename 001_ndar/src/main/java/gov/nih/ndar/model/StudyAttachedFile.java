/*
 * Maps a STUDY_ATTACHED_FILE row that pairs a study id with a user file id. Both are plain Long
 * columns rather than entity links, so loading an attachment fetches neither side. Equality, hash
 * and text form cover the row id and both linked ids.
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
 * A user file attached to a study, kept as the two ids.
 */
@Entity
@Table(name = "STUDY_ATTACHED_FILE")
public class StudyAttachedFile extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Long studyId;
	private Long userFileId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_ATTACHED_FILE_SEQ")
	@SequenceGenerator(name = "STUDY_ATTACHED_FILE_SEQ", sequenceName = "STUDY_ATTACHED_FILE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Nothing here checks that the study or the user file exists; any Long, or null, is stored as
	 * given.
	 */
	@Column(name = "STUDY_ID")
	public Long getStudyId() {
		return this.studyId;
	}
	public void setStudyId(Long studyId) {
		this.studyId = studyId;
	}

	@Column(name = "USER_FILE_ID")
	public Long getUserFileId() {
		return this.userFileId;
	}
	public void setUserFileId(Long userFileId) {
		this.userFileId = userFileId;
	}

	/**
	 * All three ids must match, with null matching null, so two unsaved attachments of the same
	 * file to the same study are equal.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof StudyAttachedFile)) {
			return false;
		}
		StudyAttachedFile rhs = (StudyAttachedFile) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.studyId, rhs.studyId)
				.append(this.userFileId, rhs.userFileId).isEquals();
	}

	/**
	 * With all three fields null, the hash is 53*83*83*83 = 30304711; each non-null value adds its
	 * Long hash at its own step.
	 */
	public int hashCode() {
		return new HashCodeBuilder(53, 83).append(this.id).append(this.studyId).append(this.userFileId).toHashCode();
	}

	/**
	 * Prints the same three ids that equality uses.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("studyId", this.studyId)
				.append("userFileId", this.userFileId).toString();
	}
}
