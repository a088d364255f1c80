/*
 * Maps a SHARED_STATUS row to an id from SHARED_STATUS_SEQ and a status name. It defines no
 * equality of its own, so two loaded copies of the same row are equal only if they are the same
 * object.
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
 * A sharing status, looked up by name.
 */
@Entity
@Table(name = "SHARED_STATUS")
public class SharedStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String statusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SHARED_STATUS_SEQ")
	@SequenceGenerator(name = "SHARED_STATUS_SEQ", sequenceName = "SHARED_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The name is stored as given, with no case or value rules here.
	 */
	@Column(name = "STATUS_NAME")
	public String getStatusName() {
		return this.statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
