package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Gives a user access to a dataset. The dataset is kept both as its id (read by the HQL of the
 * dataset DAOs) and as the entity, on the one DATASET_ID column, written through datasetId.
 */
@Entity
@Table(name = "DATASET_PERMISSION")
public class DatasetPermission implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private User user;
	private Long datasetId;
	private Dataset dataset;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATASET_PERMISSION_SEQ")
	@SequenceGenerator(name = "DATASET_PERMISSION_SEQ", sequenceName = "DATASET_PERMISSION_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUser() {
		return this.user;
	}
	public void setUser(User user) {
		this.user = user;
	}

	@Column(name = "DATASET_ID")
	public Long getDatasetId() {
		return this.datasetId;
	}
	public void setDatasetId(Long datasetId) {
		this.datasetId = datasetId;
	}

	@ManyToOne
	@JoinColumn(name = "DATASET_ID", insertable = false, updatable = false)
	public Dataset getDataset() {
		return this.dataset;
	}
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}
}
