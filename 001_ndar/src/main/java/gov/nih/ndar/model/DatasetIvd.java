package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Links an IVD to a dataset (IvdTypeDao); the pair is the key.
 */
@Entity
@Table(name = "DATASET_IVD")
public class DatasetIvd implements Serializable {

	private static final long serialVersionUID = 1L;
	private DatasetIvdId id;

	@EmbeddedId
	public DatasetIvdId getId() {
		return this.id;
	}
	public void setId(DatasetIvdId id) {
		this.id = id;
	}
}
