/*
 * Maps a status row to its id and STATUS_NAME text. equals and hashCode combine id and name, so
 * the same id with a differently spelled name counts as a different status. toString returns the
 * bare name for display.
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

/**
 * The status of a data structure (Published, Draft, Awaiting Publication).
 */
@Entity
@Table(name = "DATA_STRUCTURE_STATUS")
public class DataStructureStatus extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String dsStatusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_STRUCTURE_STATUS_SEQ")
	@SequenceGenerator(name = "DATA_STRUCTURE_STATUS_SEQ", sequenceName = "DATA_STRUCTURE_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "STATUS_NAME")
	public String getDsStatusName() {
		return this.dsStatusName;
	}
	public void setDsStatusName(String dsStatusName) {
		this.dsStatusName = dsStatusName;
	}

	/**
	 * Compares id, dsStatusName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DataStructureStatus)) {
			return false;
		}
		DataStructureStatus rhs = (DataStructureStatus) object;
		// Both fields are compared through the getters; two statuses with null id and null name
		// compare equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getDsStatusName(), rhs.getDsStatusName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Starts from the first constant and, for id and then name, multiplies by the second and
		// adds that field's hash, wrapping on int overflow; a null field adds 0.
		return new HashCodeBuilder(-1312648913, 889130441).append(this.getId()).append(this.getDsStatusName()).toHashCode();
	}

	@Override
	public String toString() {
		return this.dsStatusName;
	}
}
