/*
 * Maps a MESSAGE_PARAMETER row to an id from MESSAGE_PARAMETER_SEQ and a module string, with no
 * equality of its own, so instances compare by identity.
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
 * A message parameter, keyed by its module.
 */
@Entity
@Table(name = "MESSAGE_PARAMETER")
public class MessageParameter implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String module;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MESSAGE_PARAMETER_SEQ")
	@SequenceGenerator(name = "MESSAGE_PARAMETER_SEQ", sequenceName = "MESSAGE_PARAMETER_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Module is a plain string column with no length or value check here; null is stored as given.
	 */
	@Column(name = "MODULE")
	public String getModule() {
		return this.module;
	}
	public void setModule(String module) {
		this.module = module;
	}
}
