/*
 * Maps GUID_DATASET rows read-only. Hibernate's @Immutable makes the provider skip updates to
 * loaded instances, so setter calls are not written back. Each row ties a subject id to a Dataset
 * and a DataStructure through many-to-one joins.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * Read-only view of the GUID_DATASET rows: a subject (GUID) found in a data structure of a dataset,
 * read by GuidDatasetDao's permission look-ups.
 */
@Entity
@Immutable
@Table(name = "GUID_DATASET")
public class GuidDatasetTemp implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String subjectId;
	private Dataset dataset;
	private DataStructure dataStructure;

	/**
	 * No generator is declared. The id holds the value read from the row, and it would have to be
	 * set by hand if an instance were ever persisted.
	 */
	@Id
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "SUBJECT_ID")
	public String getSubjectId() {
		return this.subjectId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	/**
	 * Eager by JPA default: reading a row also loads its dataset and data structure.
	 */
	@ManyToOne
	@JoinColumn(name = "DATASET_ID")
	public Dataset getDataset() {
		return this.dataset;
	}
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@ManyToOne
	@JoinColumn(name = "DATA_STRUCTURE_ID")
	public DataStructure getDataStructure() {
		return this.dataStructure;
	}
	public void setDataStructure(DataStructure dataStructure) {
		this.dataStructure = dataStructure;
	}
}
