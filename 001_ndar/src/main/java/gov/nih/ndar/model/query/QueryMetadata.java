/*
 * Maps a QUERY_METADATA row that holds only a sequence-generated id and an integer status, and JPA
 * reads and writes it through the annotated getters. With no equals or hashCode of its own, two
 * loaded copies are equal only when they are the same object.
 */
package gov.nih.ndar.model.query;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A stored query's metadata row; QueryMetadataDao lists them all or those of one status.
 */
@Entity
@Table(name = "QUERY_METADATA")
public class QueryMetadata implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer status;

	/**
	 * Each insert takes one value from QUERY_METADATA_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "QUERY_METADATA_SEQ")
	@SequenceGenerator(name = "QUERY_METADATA_SEQ", sequenceName = "QUERY_METADATA_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "STATUS")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
