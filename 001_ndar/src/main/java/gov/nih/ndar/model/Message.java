/*
 * Maps a MESSAGE row to an id and two timestamps, and defines equality, hashing and a text form
 * over them on top of BaseObject. Equality and hash rest on the id alone, which MESSAGE_SEQ
 * assigns when the row is inserted.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A message put into users' message queues. It is shown until its expiration date; no date means
 * it never expires.
 */
@Entity
@Table(name = "MESSAGE")
public class Message extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Date insertDate;
	private Date expirationDate;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MESSAGE_SEQ")
	@SequenceGenerator(name = "MESSAGE_SEQ", sequenceName = "MESSAGE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * TIMESTAMP keeps the time of day, so expiry is checked against the full date and time, not
	 * just the day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INSERT_DATE")
	public Date getInsertDate() {
		return this.insertDate;
	}
	public void setInsertDate(Date insertDate) {
		this.insertDate = insertDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "EXPIRATION_DATE")
	public Date getExpirationDate() {
		return this.expirationDate;
	}
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Compares id, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		// instanceof is false for null, so equals(null) returns false without a separate null
		// check.
		if (!(object instanceof Message)) {
			return false;
		}
		Message rhs = (Message) object;
		// Ids are compared with Long.equals, and null matches null, so two messages not yet saved
		// count as equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).isEquals();
	}

	@Override
	public int hashCode() {
		// The builder starts at the first odd seed and, for each field, multiplies by the second
		// and adds that field's hash. A null id adds 0, so every unsaved message gets the same
		// hash, and the hash changes once persisting sets the id.
		return new HashCodeBuilder(-412358431, 1916322989).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("insertDate", this.insertDate)
				.append("expirationDate", this.expirationDate).toString();
	}
}
