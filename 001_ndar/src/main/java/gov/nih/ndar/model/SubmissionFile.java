/*
 * Maps one row of SUBMISSION_FILE, linking a Submission by SUBMISSION_ID and holding a validated
 * flag, with ids from SUBMISSION_FILE_SEQ. It overrides neither equals nor hashCode, so two loaded
 * copies of one row are equal only if they are the same instance.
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
 * A file of a submission, and whether it was validated (SubmissionFileDao).
 */
@Entity
@Table(name = "SUBMISSION_FILE")
public class SubmissionFile implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the whole Submission object, which JPA resolves from the SUBMISSION_ID column.
	 */
	private Submission submissionId;
	/**
	 * A Boolean, so it can be null as well as true or false.
	 */
	private Boolean isValidated;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SUBMISSION_FILE_SEQ")
	@SequenceGenerator(name = "SUBMISSION_FILE_SEQ", sequenceName = "SUBMISSION_FILE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "SUBMISSION_ID")
	public Submission getSubmissionId() {
		return this.submissionId;
	}
	public void setSubmissionId(Submission submissionId) {
		this.submissionId = submissionId;
	}

	@Column(name = "IS_VALIDATED")
	public Boolean getIsValidated() {
		return this.isValidated;
	}
	public void setIsValidated(Boolean isValidated) {
		this.isValidated = isValidated;
	}
}
