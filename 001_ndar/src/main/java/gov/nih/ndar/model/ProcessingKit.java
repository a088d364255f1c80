/*
 * Persisted processing kit that records molecule, technology, vendor, protocol kit and status as
 * plain string columns. Its ids come from PROCESSING_KIT_SEQ, one value per insert. Identity
 * covers id, vendor, protocol kit and molecule name. Technology name and status play no part in
 * equals or hashCode, so changing them leaves a kit equal to its old copy.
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

@Entity
@Table(name = "PROCESSING_KIT")
public class ProcessingKit extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String moleculeName;
	private String technologyName; 
	private String vendorName;
	private String protocolKit;
	private String status;
	
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PROCESSING_KIT_SEQ")
	@SequenceGenerator(name = "PROCESSING_KIT_SEQ", sequenceName = "PROCESSING_KIT_SEQ", allocationSize=1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	@Column(name="MOLECULE_NAME")
	public String getMoleculeName() {
		return this.moleculeName;
	}
	public void setMoleculeName(String moleculeName) {
		this.moleculeName = moleculeName;
	}
	
	@Column(name="TECHNOLOGY_NAME")
	public String getTechnologyName() {
		return this.technologyName;
	}
	public void setTechnologyName(String technologyName) {
		this.technologyName = technologyName;
	}
	
	@Column(name="VENDOR_NAME")
	public String getVendorName() {
		return this.vendorName;
	}
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
	
	@Column(name="PROTOCOL_KIT")
	public String getProtocolKit() {
		return this.protocolKit;
	}
	public void setProtocolKit(String protocolKit) {
		this.protocolKit = protocolKit;
	}
	
	@Column(name="STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
    /**
     * Compares the four identity fields in turn, with EqualsBuilder handling nulls. For example,
     * two kits with equal ids, vendors, protocol kits and molecules are equal even if their status
     * differs. A subclass instance passes the instanceof test.
     */
    public boolean equals(Object object) {
        if (!(object instanceof ProcessingKit)) {
            return false;
        }
        ProcessingKit rhs = (ProcessingKit) object;
        return new EqualsBuilder().append(this.id, rhs.id).append(this.vendorName, rhs.vendorName)
                .append(this.protocolKit, rhs.protocolKit).append(this.moleculeName, rhs.moleculeName).isEquals();
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the two consistent. If a field
     * is added to equals, add it here too. HashCodeBuilder requires both seeds to be odd, and
     * changing them alters the hash values but not equality.
     */
    public int hashCode() {
        return new HashCodeBuilder(-1154936869, -1374739693).append(this.id).append(this.vendorName)
                .append(this.protocolKit).append(this.moleculeName).toHashCode();
    }

    /**
     * Leaves technology name and status out of the text.
     */
    public String toString() {
        return new ToStringBuilder(this).append("protocolKit", this.protocolKit)
                .append("moleculeName", this.moleculeName).append("vendorName", this.vendorName)
                .append("id", this.id).toString();
    }	
}
