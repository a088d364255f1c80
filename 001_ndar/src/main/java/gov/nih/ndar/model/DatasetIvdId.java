/*
 * Composite key of DatasetIvd, made of the IVD and dataset objects behind IVD_ID and DATASET_ID.
 * equals and hashCode, which JPA needs on an embedded id, delegate to those objects' own equals
 * and hashCode, so on the dataset side only its id counts.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Key of DatasetIvd: the IVD and the dataset.
 */
@Embeddable
public class DatasetIvdId implements Serializable {

	private static final long serialVersionUID = 1L;
	private IVD ivd;
	private Dataset dataset;

	@ManyToOne
	@JoinColumn(name = "IVD_ID")
	public IVD getIvd() {
		return this.ivd;
	}
	public void setIvd(IVD ivd) {
		this.ivd = ivd;
	}

	@ManyToOne
	@JoinColumn(name = "DATASET_ID")
	public Dataset getDataset() {
		return this.dataset;
	}
	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DatasetIvdId)) {
			return false;
		}
		DatasetIvdId rhs = (DatasetIvdId) object;
		// With both parts null on each side, two keys compare equal.
		return new EqualsBuilder().append(this.ivd, rhs.ivd).append(this.dataset, rhs.dataset).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(1174256811, -627143719).append(this.ivd).append(this.dataset).toHashCode();
	}
}
