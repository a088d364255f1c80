/*
 * Persists an event as a sequence-generated id plus the string held in EVENT_ID. Equality, hashing
 * and the text form use those two values.
 */
package gov.nih.ndar.messaging.model;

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
 * An event that registrations send messages for, known by its eventID.
 */
@Entity
@Table(name = "MSG_EVENT")
public class NDAREvent implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String eventID;

	/**
	 * allocationSize 1 makes each insert draw its own sequence value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MSG_EVENT_SEQ")
	@SequenceGenerator(name = "MSG_EVENT_SEQ", sequenceName = "MSG_EVENT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "EVENT_ID")
	public String getEventID() {
		return this.eventID;
	}
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}

	/**
	 * Compares id, eventID, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof NDAREvent)) {
			return false;
		}
		NDAREvent rhs = (NDAREvent) object;
		// Events are equal only when both id and eventID match, so a saved event and an unsaved
		// copy with the same eventID are not equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getEventID(), rhs.getEventID()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash uses the same two fields as equals, so it changes when a save assigns the id.
		return new HashCodeBuilder(1181713031, -1722396647).append(this.getId()).append(this.getEventID()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("eventID", this.eventID).toString();
	}
}
