/*
 * Maps a row of analysis software: the product name in ANALYSIS_SOFTWARE, its vendor and a status
 * string, under a sequence-generated id. Identity rests on id, product and vendor. Status is
 * stored and printed but plays no part in equality.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Analysis software by vendor and name (analysisSoftware). Only Approved rows are offered.
 */
@Entity
@Table(name = "ANALYSIS_SOFTWARE")
public class AnalysisSoftware extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String analysisSoftware;
	private String vendorName;
	private String status;

	/**
	 * allocationSize 1 makes each insert take its own value from ANALYSIS_SOFTWARE_SEQ.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ANALYSIS_SOFTWARE_SEQ")
	@SequenceGenerator(name = "ANALYSIS_SOFTWARE_SEQ", sequenceName = "ANALYSIS_SOFTWARE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "ANALYSIS_SOFTWARE")
	public String getAnalysisSoftware() {
		return this.analysisSoftware;
	}
	public void setAnalysisSoftware(String analysisSoftware) {
		this.analysisSoftware = analysisSoftware;
	}

	@Column(name = "VENDOR_NAME")
	public String getVendorName() {
		return this.vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * Plain text; this class checks no values.
	 */
	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, analysisSoftware, vendorName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof AnalysisSoftware)) {
			return false;
		}
		AnalysisSoftware rhs = (AnalysisSoftware) object;
		// Status is not compared, so changing it leaves two objects equal. Two unsaved rows, both
		// with null ids and the same product and vendor, also compare equal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getAnalysisSoftware(), rhs.getAnalysisSoftware())
				.append(this.getVendorName(), rhs.getVendorName()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash uses the same three fields as equals, so equal objects hash alike; it changes
		// once a save assigns the id.
		return new HashCodeBuilder(-1093573331, 1704221859).append(this.getId()).append(this.getAnalysisSoftware())
				.append(this.getVendorName()).toHashCode();
	}

	@Override
	public String toString() {
		// Unlike equals and hashCode, the text form includes the status.
		return new ToStringBuilder(this).append("id", this.id).append("analysisSoftware", this.analysisSoftware)
				.append("vendorName", this.vendorName).append("status", this.status).toString();
	}
}
