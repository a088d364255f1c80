/*
 * Maps the UPLOADED_FILE_TYPE table by its id alone, drawn from UPLOADED_FILE_TYPE_SEQ; with no
 * other column mapped and no equals override, instances compare by identity.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A type of uploaded file (UploadedFileTypeDao).
 */
@Entity
@Table(name = "UPLOADED_FILE_TYPE")
public class UploadedFileType implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	/**
	 * allocationSize 1 makes each insert take the next value from the database sequence rather
	 * than a block reserved in memory.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "UPLOADED_FILE_TYPE_SEQ")
	@SequenceGenerator(name = "UPLOADED_FILE_TYPE_SEQ", sequenceName = "UPLOADED_FILE_TYPE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
}
