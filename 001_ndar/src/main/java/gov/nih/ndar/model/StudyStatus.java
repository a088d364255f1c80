/*
 * Maps one row of STUDY_STATUS, a status name with an id from STUDY_STATUS_SEQ; equality, hashing
 * and the printed form all use both fields.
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
 * A named status of a study.
 */
@Entity
@Table(name = "STUDY_STATUS")
public class StudyStatus extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String statusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_STATUS_SEQ")
	@SequenceGenerator(name = "STUDY_STATUS_SEQ", sequenceName = "STUDY_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "STATUS_NAME")
	public String getStatusName() {
		return this.statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public boolean equals(Object object) {
		if (!(object instanceof StudyStatus)) {
			return false;
		}
		StudyStatus rhs = (StudyStatus) object;
		// EqualsBuilder treats two nulls as equal, so two unsaved statuses with null ids are equal
		// exactly when their names match.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.statusName, rhs.statusName).isEquals();
	}

	public int hashCode() {
		// For id 1 and a null name: 47 times 79 plus 1 gives 3714, and the null name then
		// multiplies by 79 with nothing added, giving 293406.
		return new HashCodeBuilder(47, 79).append(this.id).append(this.statusName).toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("statusName", this.statusName).append("id", this.id).toString();
	}
}
