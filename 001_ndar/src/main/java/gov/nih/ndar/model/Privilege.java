/*
 * Maps a PRIVILEGE row to an id from PRIVILEGE_SEQ and a name, and gives it value equality,
 * hashing and a text form over both.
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
 * A named privilege that UserPrivilege rows grant to users.
 */
@Entity
@Table(name = "PRIVILEGE")
public class Privilege extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String privilegeName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PRIVILEGE_SEQ")
	@SequenceGenerator(name = "PRIVILEGE_SEQ", sequenceName = "PRIVILEGE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "PRIVILEGE_NAME")
	public String getPrivilegeName() {
		return this.privilegeName;
	}
	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	/**
	 * Two privileges are equal only when both id and name match, with null matching null; an
	 * unsaved privilege does not equal the saved row of the same name.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof Privilege)) {
			return false;
		}
		Privilege rhs = (Privilege) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.privilegeName, rhs.privilegeName).isEquals();
	}

	/**
	 * With id and name both null, the hash is 17*37*37 = 23273. An id of 5 with a null name gives
	 * (629+5)*37 = 23458.
	 */
	public int hashCode() {
		return new HashCodeBuilder(17, 37).append(this.id).append(this.privilegeName).toHashCode();
	}

	/**
	 * Prints the name before the id.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("privilegeName", this.privilegeName).append("id", this.id).toString();
	}
}
