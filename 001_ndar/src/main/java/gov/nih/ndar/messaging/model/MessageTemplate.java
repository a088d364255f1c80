/*
 * Persists a message template as an id drawn from a sequence plus its MessageType, stored as a
 * number. Equality, hashing and the text form all use just those two values.
 */
package gov.nih.ndar.messaging.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A message a registration sends, of a MessageType.
 */
@Entity
@Table(name = "MSG_MESSAGE")
public class MessageTemplate implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private MessageType type;

	/**
	 * allocationSize 1 makes each insert take the next sequence value itself, so ids follow the
	 * database sequence with no block held in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MSG_MESSAGE_SEQ")
	@SequenceGenerator(name = "MSG_MESSAGE_SEQ", sequenceName = "MSG_MESSAGE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * ORDINAL stores the constant's position in MessageType, so reordering or inserting constants
	 * changes the meaning of rows already saved.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "MESSAGE_TYPE")
	public MessageType getType() {
		return this.type;
	}
	public void setType(MessageType type) {
		this.type = type;
	}

	/**
	 * Compares id, type, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof MessageTemplate)) {
			return false;
		}
		MessageTemplate rhs = (MessageTemplate) object;
		// Two unsaved templates with null ids and the same type compare equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getType(), rhs.getType()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash includes the id, so it differs before and after a save assigns the id.
		return new HashCodeBuilder(-1391185129, 597347653).append(this.getId()).append(this.getType()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("type", this.type).toString();
	}
}
