/*
 * Maps FILE_TYPE rows to an entity that holds only a sequence-generated id.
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
 * A type of file; row 1 is the STA/DSA type (FileTypeDao).
 */
@Entity
@Table(name = "FILE_TYPE")
public class FileType implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Without an equals override, instances compare by object identity, so look up a type by its
	 * id value rather than by comparing objects.
	 */
	private Long id;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "FILE_TYPE_SEQ")
	@SequenceGenerator(name = "FILE_TYPE_SEQ", sequenceName = "FILE_TYPE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
}
