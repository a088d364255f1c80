/*
 * Maps one row of SUBMISSION: a SubmissionStatus row, the time of submission and the User who
 * submitted, with ids from SUBMISSION_SEQ. Identity rests on the id alone, so a submission whose
 * status or date changes stays equal to itself and keeps its hash.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A submission of data, with its status, when and by whom it was submitted. Its creator is the
 * createdBy of NdarObject.
 */
@Entity
@Table(name = "SUBMISSION")
public class Submission extends NdarObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private SubmissionStatus status;
	private Date submittedDate;
	private User ndarUserSubmittedBy;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SUBMISSION_SEQ")
	@SequenceGenerator(name = "SUBMISSION_SEQ", sequenceName = "SUBMISSION_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Joins SUBMISSION_STATUS through STATUS_ID; the readable name lives on SubmissionStatus.
	 */
	@ManyToOne
	@JoinColumn(name = "STATUS_ID")
	public SubmissionStatus getStatus() {
		return this.status;
	}
	public void setStatus(SubmissionStatus status) {
		this.status = status;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SUBMITTED_DATE")
	public Date getSubmittedDate() {
		return this.submittedDate;
	}
	public void setSubmittedDate(Date submittedDate) {
		this.submittedDate = submittedDate;
	}

	/**
	 * A link of its own through SUBMITTED_BY, separate from the inherited creator, so the two
	 * users can differ.
	 */
	@ManyToOne
	@JoinColumn(name = "SUBMITTED_BY")
	public User getNdarUserSubmittedBy() {
		return this.ndarUserSubmittedBy;
	}
	public void setNdarUserSubmittedBy(User ndarUserSubmittedBy) {
		this.ndarUserSubmittedBy = ndarUserSubmittedBy;
	}

	/**
	 * Compares id, the same field hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Submission)) {
			return false;
		}
		// Any two submissions with null ids are equal, so unsaved ones collapse into one entry of
		// a HashSet; once saved, a submission is equal only to copies of its own row.
		return new EqualsBuilder().append(this.getId(), ((Submission) object).getId()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1236549851, 1402953347).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		// Prints only id and date, leaving out the status and the submitter.
		return new ToStringBuilder(this).append("id", this.id).append("submittedDate", this.submittedDate).toString();
	}
}
