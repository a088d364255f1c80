/*
 * Maps one row of STUDY_SUBJECT: a subject id within a Study, tagged with a dataset, a cohort, an
 * included flag and the StudyQuery that found it. DATASET_ID and COHORT_ID are each mapped twice,
 * as a plain Long that JPA writes and as an association it only reads, so a caller changes the row
 * through setDatasetId and setCohortId, while setDataset or setCohort alone leaves the columns as
 * they were. This class owns the QUERY_ID link that StudyQuery.subjects mirrors. Equality and
 * hashing use the id, subject id, both key ids and the flag, never the associations.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.study.Cohort;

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
 * A subject (GUID) of a dataset, included in or excluded from a cohort of a study. The dataset and
 * cohort associations are read-only views of the datasetId and cohortId columns.
 */
@Entity
@Table(name = "STUDY_SUBJECT")
public class StudySubject extends NdarObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Study study;
	private String subjectId;
	/**
	 * setDatasetId does not touch the dataset field, so in memory the id and the associated
	 * Dataset can disagree until the row is loaded again; the same holds for cohortId and cohort.
	 */
	private Long datasetId;
	private Dataset dataset;
	private Long cohortId;
	private Cohort cohort;
	/**
	 * A Boolean, so besides included and excluded it can be null, and equals and hashCode treat
	 * null as a value of its own.
	 */
	private Boolean included;
	private StudyQuery query;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_SUBJECT_SEQ")
	@SequenceGenerator(name = "STUDY_SUBJECT_SEQ", sequenceName = "STUDY_SUBJECT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "STUDY_ID")
	public Study getStudy() {
		return this.study;
	}
	public void setStudy(Study study) {
		this.study = study;
	}

	@Column(name = "SUBJECT_ID")
	public String getSubjectId() {
		return this.subjectId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	@Column(name = "DATASET_ID")
	public Long getDatasetId() {
		return this.datasetId;
	}
	public void setDatasetId(Long datasetId) {
		this.datasetId = datasetId;
	}

	@ManyToOne
	@JoinColumn(name = "DATASET_ID", insertable = false, updatable = false)
	public Dataset getDataset() {
		return this.dataset;
	}
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@Column(name = "COHORT_ID")
	public Long getCohortId() {
		return this.cohortId;
	}
	public void setCohortId(Long cohortId) {
		this.cohortId = cohortId;
	}

	@ManyToOne
	@JoinColumn(name = "COHORT_ID", insertable = false, updatable = false)
	public Cohort getCohort() {
		return this.cohort;
	}
	public void setCohort(Cohort cohort) {
		this.cohort = cohort;
	}

	@Column(name = "INCLUDED")
	public Boolean getIncluded() {
		return this.included;
	}
	public void setIncluded(Boolean included) {
		this.included = included;
	}

	/**
	 * Owning side of StudyQuery.subjects: setting this is what writes QUERY_ID when the subject is
	 * saved.
	 */
	@ManyToOne
	@JoinColumn(name = "QUERY_ID")
	public StudyQuery getQuery() {
		return this.query;
	}
	public void setQuery(StudyQuery query) {
		this.query = query;
	}

	/**
	 * Compares id, subjectId, datasetId, cohortId, included, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof StudySubject)) {
			return false;
		}
		StudySubject rhs = (StudySubject) object;
		// Two unsaved subjects with null ids and the same subject, dataset, cohort and flag are
		// equal, so a HashSet keeps only one of them.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getSubjectId(), rhs.getSubjectId())
				.append(this.getDatasetId(), rhs.getDatasetId()).append(this.getCohortId(), rhs.getCohortId())
				.append(this.getIncluded(), rhs.getIncluded()).isEquals();
	}

	@Override
	public int hashCode() {
		// Each Long adds its own hash, the Boolean adds 1231 for true or 1237 for false, and a
		// null adds 0, with each step multiplied by -1007341229 in int arithmetic that wraps.
		return new HashCodeBuilder(729412771, -1007341229).append(this.getId()).append(this.getSubjectId())
				.append(this.getDatasetId()).append(this.getCohortId())
				.append(this.getIncluded()).toHashCode();
	}

	@Override
	public String toString() {
		// Prints only the raw fields, not the study, dataset, cohort or query, so printing does
		// not walk into related entities.
		return new ToStringBuilder(this).append("id", this.id).append("subjectId", this.subjectId)
				.append("datasetId", this.datasetId).append("cohortId", this.cohortId)
				.append("included", this.included).toString();
	}
}
