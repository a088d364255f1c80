/*
 * Maps an EXPERIMENT_PLATFORM row holding three descriptive texts (experimentPlatform, vendorName,
 * platformName) plus a status string. equals and hashCode cover the id and the three texts but
 * leave out status, while toString lists all five fields, so a status change alters the printed
 * form but not equality.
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
 * An experiment platform by vendor, platform and platform name. Only Approved rows are offered.
 */
@Entity
@Table(name = "EXPERIMENT_PLATFORM")
public class ExperimentPlatform extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the EXPERIMENT_PLATFORM column, which shares its name with the table; it is a separate
	 * text from platformName.
	 */
	private String experimentPlatform;
	private String vendorName;
	private String platformName;
	/**
	 * The only field outside equality; two copies that differ just here still hash alike and
	 * match.
	 */
	private String status;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXPERIMENT_PLATFORM_SEQ")
	@SequenceGenerator(name = "EXPERIMENT_PLATFORM_SEQ", sequenceName = "EXPERIMENT_PLATFORM_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "EXPERIMENT_PLATFORM")
	public String getExperimentPlatform() {
		return this.experimentPlatform;
	}
	public void setExperimentPlatform(String experimentPlatform) {
		this.experimentPlatform = experimentPlatform;
	}

	@Column(name = "VENDOR_NAME")
	public String getVendorName() {
		return this.vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	@Column(name = "PLATFORM_NAME")
	public String getPlatformName() {
		return this.platformName;
	}
	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compares id, experimentPlatform, vendorName, platformName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ExperimentPlatform)) {
			return false;
		}
		ExperimentPlatform rhs = (ExperimentPlatform) object;
		// A field added here must also be added to hashCode, or equal objects could get different
		// hashes.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getExperimentPlatform(), rhs.getExperimentPlatform())
				.append(this.getVendorName(), rhs.getVendorName()).append(this.getPlatformName(), rhs.getPlatformName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Null fields add 0, so a platform with only id 9 set hashes as (first*second+9)
		// multiplied by second three more times, wrapped to int.
		return new HashCodeBuilder(-566119437, 1851305561).append(this.getId()).append(this.getExperimentPlatform())
				.append(this.getVendorName()).append(this.getPlatformName()).toHashCode();
	}

	@Override
	public String toString() {
		// Prints e.g. ExperimentPlatform@hash[id=9,experimentPlatform=<null>,...], since
		// ToStringBuilder writes <null> for unset fields.
		return new ToStringBuilder(this).append("id", this.id).append("experimentPlatform", this.experimentPlatform)
				.append("vendorName", this.vendorName).append("platformName", this.platformName)
				.append("status", this.status).toString();
	}
}
