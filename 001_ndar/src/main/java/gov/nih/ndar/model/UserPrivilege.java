/*
 * Records that a User holds a Privilege, with a free-form status string, as a JPA entity on
 * USER_PRIVILEGE. Its two associations are the USER_ID and PRIVILEGE_ID foreign keys. The mapping
 * annotations sit on the getters, so JPA reads and writes the row through these accessors. equals
 * and hashCode take their identity from id and status alone, never from the user or the privilege.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Grants a Privilege to a User, with the status of that grant.
 */
@Entity
@Table(name = "USER_PRIVILEGE")
public class UserPrivilege extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private User user;
	private Privilege privilege;
	private String status;

	/**
	 * The id comes from USER_PRIVILEGE_SEQ on insert. allocationSize 1 makes each new row fetch
	 * exactly one value from the database sequence.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_PRIVILEGE_SEQ")
	@SequenceGenerator(name = "USER_PRIVILEGE_SEQ", sequenceName = "USER_PRIVILEGE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUser() {
		return this.user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	@ManyToOne
	@JoinColumn(name = "PRIVILEGE_ID")
	public Privilege getPrivilege() {
		return this.privilege;
	}
	public void setPrivilege(Privilege privilege) {
		this.privilege = privilege;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Two unsaved grants with null ids and the same status compare equal, even for different users
	 * or privileges. instanceof, unlike a getClass check, also accepts subclasses.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof UserPrivilege)) {
			return false;
		}
		UserPrivilege rhs = (UserPrivilege) object;
		return new EqualsBuilder().append(this.id, rhs.id).append(this.status, rhs.status).isEquals();
	}

	public int hashCode() {
		// Built from the same two fields as equals, so equal objects get equal hashes.
		return new HashCodeBuilder(29, 47).append(this.id).append(this.status).toHashCode();
	}

	public String toString() {
		// The user is left out of the text.
		return new ToStringBuilder(this).append("privilege", this.privilege).append("status", this.status)
				.append("id", this.id).toString();
	}
}
