/*
 * Maps a DATASET row and its links, each a many-to-one join on its own id column: the collection,
 * the data type, two users, the status, the submission and the endpoint site. Identity rests on
 * the id alone, so equals and hashCode agree however the links change, and toString prints just
 * the id.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A dataset submitted to a collection, with its data type and its principal investigator and data
 * access committee users.
 */
@Entity
@Table(name = "DATASET")
public class Dataset extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Resolves to a Collection type in this package, since java.util is not imported.
	 */
	private Collection collection;
	private NdarDataType ndarDataType;
	/**
	 * Both user fields point at User rows and are told apart only by NDAR_USER_PI and
	 * NDAR_USER_DAC.
	 */
	private User ndarUserPi;
	private User ndarUserDac;
	/**
	 * A DatasetStatus, not the DataStructureStatus used for data structures, though both sit on a
	 * STATUS_ID column.
	 */
	private DatasetStatus dsStatus;
	private Submission submission;
	private DatafileEndpointInfo siteId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATASET_SEQ")
	@SequenceGenerator(name = "DATASET_SEQ", sequenceName = "DATASET_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "COLLECTION_ID")
	public Collection getCollection() {
		return this.collection;
	}
	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	@ManyToOne
	@JoinColumn(name = "NDAR_DATA_TYPE_ID")
	public NdarDataType getNdarDataType() {
		return this.ndarDataType;
	}
	public void setNdarDataType(NdarDataType ndarDataType) {
		this.ndarDataType = ndarDataType;
	}

	@ManyToOne
	@JoinColumn(name = "NDAR_USER_PI")
	public User getNdarUserPi() {
		return this.ndarUserPi;
	}
	public void setNdarUserPi(User ndarUserPi) {
		this.ndarUserPi = ndarUserPi;
	}

	@ManyToOne
	@JoinColumn(name = "NDAR_USER_DAC")
	public User getNdarUserDac() {
		return this.ndarUserDac;
	}
	public void setNdarUserDac(User ndarUserDac) {
		this.ndarUserDac = ndarUserDac;
	}

	@ManyToOne
	@JoinColumn(name = "STATUS_ID")
	public DatasetStatus getDsStatus() {
		return this.dsStatus;
	}
	public void setDsStatus(DatasetStatus dsStatus) {
		this.dsStatus = dsStatus;
	}

	@ManyToOne
	@JoinColumn(name = "SUBMISSION_ID")
	public Submission getSubmission() {
		return this.submission;
	}
	public void setSubmission(Submission submission) {
		this.submission = submission;
	}

	/**
	 * The site (data file end point) the dataset's files are kept at.
	 */
	@ManyToOne
	@JoinColumn(name = "SITE_ID")
	public DatafileEndpointInfo getSiteId() {
		return this.siteId;
	}
	public void setSiteId(DatafileEndpointInfo siteId) {
		this.siteId = siteId;
	}

	/**
	 * Compares id, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Dataset)) {
			return false;
		}
		Dataset rhs = (Dataset) object;
		// A null id equals only another null id, so two new datasets compare equal before the
		// sequence gives them ids.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).isEquals();
	}

	@Override
	public int hashCode() {
		// For id 3 the result is the first constant times the second, plus 3, wrapped to int.
		return new HashCodeBuilder(-1548093371, 876114227).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).toString();
	}
}
