/*
 * Maps one row of SUBMISSION_STATUS: a status name and its id from SUBMISSION_STATUS_SEQ. Without
 * equals or hashCode overrides, two loaded copies of one row are equal only if they are the same
 * instance.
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

/**
 * Status of a submission, by name (SubmissionStatusDao, Submission.status).
 */
@Entity
@Table(name = "SUBMISSION_STATUS")
public class SubmissionStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String submissionStatusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SUBMISSION_STATUS_SEQ")
	@SequenceGenerator(name = "SUBMISSION_STATUS_SEQ", sequenceName = "SUBMISSION_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The column is STATUS_NAME, but queries written against the entity use the property name
	 * submissionStatusName.
	 */
	@Column(name = "STATUS_NAME")
	public String getSubmissionStatusName() {
		return this.submissionStatusName;
	}
	public void setSubmissionStatusName(String submissionStatusName) {
		this.submissionStatusName = submissionStatusName;
	}
}
