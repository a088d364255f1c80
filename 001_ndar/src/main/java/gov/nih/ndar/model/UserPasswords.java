/*
 * Maps one row of USER_PASSWORDS: a password value, the User it belongs to and the time it was
 * set, with ids from USER_PASSWORDS_SEQ. Equality and hashing use id, password and change date,
 * while the printed form leaves the password out.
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
 * One password a user has set, with the date of the change: the history UserPasswordsDao reads.
 */
@Entity
@Table(name = "USER_PASSWORDS")
public class UserPasswords extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the whole User object, which JPA resolves from USER_ID; one user can have many such
	 * rows.
	 */
	private User user;
	private String password;
	private Date passwordChangedDate;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_PASSWORDS_SEQ")
	@SequenceGenerator(name = "USER_PASSWORDS_SEQ", sequenceName = "USER_PASSWORDS_SEQ", allocationSize = 1)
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

	@Column(name = "PASSWORD")
	public String getPassword() {
		return this.password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * TIMESTAMP keeps the time of day, so two changes on the same day are still told apart by this
	 * value.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PASSWORD_CHANGED_DATE")
	public Date getPasswordChangedDate() {
		return this.passwordChangedDate;
	}
	public void setPasswordChangedDate(Date passwordChangedDate) {
		this.passwordChangedDate = passwordChangedDate;
	}

	public boolean equals(Object object) {
		if (!(object instanceof UserPasswords)) {
			return false;
		}
		UserPasswords rhs = (UserPasswords) object;
		// Two unsaved entries with null ids, the same password and the same date are equal.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.password, rhs.password)
				.append(this.passwordChangedDate, rhs.passwordChangedDate).isEquals();
	}

	public int hashCode() {
		// With id, password and date all null: 31 times 53 gives 1643, and each null then
		// multiplies by 53, giving 87079 and then 4615187.
		return new HashCodeBuilder(31, 53).append(this.id).append(this.password).append(this.passwordChangedDate)
				.toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("passwordChangedDate", this.passwordChangedDate)
				.append("id", this.id).toString();
	}
}
