/*
 * Maps one row of STUDY_QUERY, linking a Study by STUDY_ID to an int status code and to the
 * StudySubject rows whose QUERY_ID names this query. JPA reads and writes the row through the
 * annotated getters, and each new row takes the next value of STUDY_QUERY_SEQ. Equality and
 * hashing use only id and status.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A query of a study with its status code; the study subjects it found point back to it.
 */
@Entity
@Table(name = "STUDY_QUERY")
public class StudyQuery extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Study study;
	private int status;
	/**
	 * Starts empty rather than null, so callers can iterate or add to the subjects of a query that
	 * has not been loaded or saved.
	 */
	private Set<StudySubject> subjects = new HashSet<StudySubject>();

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_QUERY_SEQ")
	@SequenceGenerator(name = "STUDY_QUERY_SEQ", sequenceName = "STUDY_QUERY_SEQ", allocationSize = 1)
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

	@Column(name = "STATUS")
	public int getStatus() {
		return this.status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * mappedBy makes StudySubject.query the owning side, so adding a subject to this set alone
	 * writes nothing to QUERY_ID; setQuery must be called on the subject.
	 */
	@OneToMany(mappedBy = "query")
	public Set<StudySubject> getSubjects() {
		return this.subjects;
	}
	public void setSubjects(Set<StudySubject> subjects) {
		this.subjects = subjects;
	}

	public boolean equals(Object object) {
		if (!(object instanceof StudyQuery)) {
			return false;
		}
		StudyQuery rhs = (StudyQuery) object;
		// Both fields are compared with EqualsBuilder, which treats two nulls as equal, so two
		// unsaved queries with the same status are equal.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.status, rhs.status).isEquals();
	}

	public int hashCode() {
		// For a null id and status 2: the null id gives 43 times 73 = 3139, then 3139 times 73
		// plus 2 = 229149; since status is part of the hash, setStatus changes the hash of the
		// instance.
		return new HashCodeBuilder(43, 73).append(this.id).append(this.status).toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("status", this.status).toString();
	}
}
