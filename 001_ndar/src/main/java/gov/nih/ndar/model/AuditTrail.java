/*
 * Stores one audit entry as a sequence-generated id, an action string and the trail text. No
 * equals, hashCode or toString is overridden, so instances compare by identity and print in
 * Object's default form.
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

/**
 * An audit entry: the action (e.g. ';EXCEPTION') and its trail text.
 */
@Entity
@Table(name = "AUDIT_TRAIL")
public class AuditTrail implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String action;
	private String trail;

	/**
	 * allocationSize 1 makes each insert draw its own value from AUDIT_TRAIL_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "AUDIT_TRAIL_SEQ")
	@SequenceGenerator(name = "AUDIT_TRAIL_SEQ", sequenceName = "AUDIT_TRAIL_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "ACTION")
	public String getAction() {
		return this.action;
	}
	public void setAction(String action) {
		this.action = action;
	}

	@Column(name = "TRAIL")
	public String getTrail() {
		return this.trail;
	}
	public void setTrail(String trail) {
		this.trail = trail;
	}
}
