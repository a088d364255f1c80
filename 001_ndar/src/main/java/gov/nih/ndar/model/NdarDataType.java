/*
 * Persisted named data type whose identity is its database id alone. The DataStructure and Dataset
 * sets are transient, so JPA never loads them. Callers fill them through the setters. The
 * inherited modifiedBy field is mapped here to the MODIFIED_BY user column.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "NDAR_DATA_TYPE")
public class NdarDataType extends NdarObject implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String dataTypeName;
    private Set<DataStructure> datastructures;
    private Set<Dataset> datasets;

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "NDAR_DATA_TYPE_SEQ")
    @SequenceGenerator(name = "NDAR_DATA_TYPE_SEQ", sequenceName = "NDAR_DATA_TYPE_SEQ", allocationSize = 1)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Overridden so that the inherited modifiedBy field gets its many-to-one mapping to a user
     * row.
     */
    @Override
    @ManyToOne
    @JoinColumn(name = "MODIFIED_BY")
    public User getModifiedBy() {
        return this.modifiedBy;
    }

    public void setDatastructures(Set<DataStructure> datastructures) {
        this.datastructures = datastructures;
    }

    /**
     * Transient: this returns only what setDatastructures stored. It is null until that setter is
     * called.
     */
    @Transient
    public Set<DataStructure> getDatastructures() {
        return this.datastructures;
    }

    public void setDatasets(Set<Dataset> datasets) {
        this.datasets = datasets;
    }

    /**
     * Transient like getDatastructures: this is null until setDatasets supplies a set.
     */
    @Transient
    public Set<Dataset> getDatasets() {
        return this.datasets;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    @Column(name = "DATA_TYPE_NAME", length = 50)
    public String getDataTypeName() {
        return this.dataTypeName;
    }

    /**
     * Equality uses only the id; an instance without an id equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        boolean toReturn = false;
        if (obj instanceof NdarDataType) {
            NdarDataType type = (NdarDataType) obj;
            // For example, two instances with id 5 are equal even with different names, while two
            // unsaved instances differ unless they are the same object.
            if (this == type || (this.id != null && this.id.equals(type.getId()))) {
                toReturn = true;
            }
        }
        return toReturn;
    }

    /**
     * Hashes the id that equals compares. A null id gives 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the name and the id.
        return new ToStringBuilder(this).append("dataTypeName", this.dataTypeName).append("id", this.id).toString();
    }

}
