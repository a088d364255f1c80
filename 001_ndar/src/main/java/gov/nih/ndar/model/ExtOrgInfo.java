/*
 * Entity for EXTERNAL_ORG_INFO holding an external organization's id, name, FWA number and index
 * name under a sequence-generated key. equals and hashCode cover the same five fields, so they
 * stay consistent, and nulls match nulls. Because the key is among those fields, an instance's
 * hash changes when the key is assigned on save.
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

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "EXTERNAL_ORG_INFO")
public class ExtOrgInfo extends BaseObject implements Serializable {
    
    private static final long serialVersionUID = 1L;
    private Long id;
    private String extOrgId;
    private String extOrgName;
    private String fwaNumber;
    private String indexName;

    public ExtOrgInfo() {
    }
    
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXTERNAL_ORG_INFO_SEQ")
    @SequenceGenerator(name = "EXTERNAL_ORG_INFO_SEQ", sequenceName = "EXTERNAL_ORG_INFO_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The length of 25 shapes the generated column; setExtOrgId itself does not check length.
     */
    @Column(name = "EXTERNAL_ORG_ID", length=25)
    public String getExtOrgId() {
        return extOrgId;
    }

    public void setExtOrgId(String extOrgId) {
        this.extOrgId = extOrgId;
    }
    
    @Column(name= "EXTERNAL_ORG_NAME")
    public String getExtOrgName() {
        return extOrgName;
    }
    
    public void setExtOrgName(String extOrgName) {
        this.extOrgName = extOrgName;
    }
    
    public void setFwaNumber(String fwaNumber) {
        this.fwaNumber = fwaNumber;
    }
    
    @Column(name = "FWA_NUMBER", length=25)
    public String getFwaNumber() {
        return fwaNumber;
    }
    
    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }
    
    @Column(name = "INDEX_NAME")
    public String getIndexName() {
        return indexName;
    }

    @Override
    public int hashCode() {
        // With all five fields null, the five steps give 31, 961, 29791, 923521 and finally
        // 28629151, which is 31 to the fifth power; larger values wrap around silently on int
        // overflow.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((extOrgId == null) ? 0 : extOrgId.hashCode());
        result = prime * result
                + ((extOrgName == null) ? 0 : extOrgName.hashCode());
        result = prime * result
                + ((fwaNumber == null) ? 0 : fwaNumber.hashCode());
        // Adding an id changes the hash, so an instance put in a hash set before saving is
        // afterwards looked up under its old hash.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result
                + ((indexName == null) ? 0 : indexName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison means instances of any subclass never equal an ExtOrgInfo, even
        // with identical fields.
        if (getClass() != obj.getClass())
            return false;
        ExtOrgInfo other = (ExtOrgInfo) obj;
        // Each field follows the same pattern: both null counts as a match, otherwise String or
        // Long equals decides.
        if (extOrgId == null) {
            if (other.extOrgId != null)
                return false;
        } else if (!extOrgId.equals(other.extOrgId))
            return false;
        if (extOrgName == null) {
            if (other.extOrgName != null)
                return false;
        } else if (!extOrgName.equals(other.extOrgName))
            return false;
        if (fwaNumber == null) {
            if (other.fwaNumber != null)
                return false;
        } else if (!fwaNumber.equals(other.fwaNumber))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (indexName == null) {
            if (other.indexName != null)
                return false;
        } else if (!indexName.equals(other.indexName))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints the same five fields that equals compares.
        return new ToStringBuilder(this).
            append("extOrgId", extOrgId).
            append("fwaNumber", fwaNumber).
            append("indexName", indexName).
            append("extOrgName", extOrgName).
            append("id", id).
            toString();
    }
}
