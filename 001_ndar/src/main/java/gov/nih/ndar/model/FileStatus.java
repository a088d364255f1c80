/*
 * Maps FILE_STATUS rows to a small entity holding only an id and a status name, with ids drawn
 * from FILE_STATUS_SEQ one per insert.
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
 * The status of a user file, by name (e.g. 'Approved').
 */
@Entity
@Table(name = "FILE_STATUS")
public class FileStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The class neither extends BaseObject nor overrides equals or hashCode. Two instances are
	 * equal only when they are the same object, even if they carry the same id.
	 */
	private Long id;
	private String fileStatusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "FILE_STATUS_SEQ")
	@SequenceGenerator(name = "FILE_STATUS_SEQ", sequenceName = "FILE_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "FILE_STATUS_NAME")
	public String getFileStatusName() {
		return this.fileStatusName;
	}
	public void setFileStatusName(String fileStatusName) {
		this.fileStatusName = fileStatusName;
	}
}
