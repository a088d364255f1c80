/*
 * Maps a STATE row to an id from STATE_SEQ and a state code, and gives it value equality, hashing
 * and a text form over both.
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
 * Row of the STATE look-up table; StateDao finds a state by its code.
 */
@Entity
@Table(name = "STATE")
public class State extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String stateCodeValue;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STATE_SEQ")
	@SequenceGenerator(name = "STATE_SEQ", sequenceName = "STATE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The code is stored as given; nothing here trims it or changes its case.
	 */
	@Column(name = "STATE_CODE_VALUE")
	public String getStateCodeValue() {
		return this.stateCodeValue;
	}
	public void setStateCodeValue(String stateCodeValue) {
		this.stateCodeValue = stateCodeValue;
	}

	/**
	 * Equal only when both id and code match, with null matching null, so an unsaved State
	 * carrying the right code does not equal the loaded row.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof State)) {
			return false;
		}
		State rhs = (State) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.stateCodeValue, rhs.stateCodeValue).isEquals();
	}

	/**
	 * With both fields null, the hash is 23*43*43 = 42527. An id of 5 with a null code gives
	 * (989+5)*43 = 42742.
	 */
	public int hashCode() {
		return new HashCodeBuilder(23, 43).append(this.id).append(this.stateCodeValue).toHashCode();
	}

	/**
	 * Prints the code before the id.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("stateCodeValue", this.stateCodeValue).append("id", this.id).toString();
	}
}
