/*
 * Maps a DATASET_STATUS row to its sequence-made id and STATUS_NAME text. It overrides neither
 * equals, hashCode nor toString and does not extend BaseObject, so two objects for the same row
 * are equal only when they are the same instance.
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
 * Status of a dataset, by name (DatasetStatusDao, Dataset.dsStatus).
 */
@Entity
@Table(name = "DATASET_STATUS")
public class DatasetStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Free text; any value is stored as given.
	 */
	private String dsStatusName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATASET_STATUS_SEQ")
	@SequenceGenerator(name = "DATASET_STATUS_SEQ", sequenceName = "DATASET_STATUS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "STATUS_NAME")
	public String getDsStatusName() {
		return this.dsStatusName;
	}
	public void setDsStatusName(String dsStatusName) {
		this.dsStatusName = dsStatusName;
	}
}
