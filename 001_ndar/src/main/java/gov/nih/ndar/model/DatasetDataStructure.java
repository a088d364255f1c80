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
import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Class DatasetDataStructure, table Dataset_DataStructure.
 * 
 */
@Entity
@Table(name = "Dataset_DataStructure")
public class DatasetDataStructure extends BaseObject implements Serializable {
    private static final long serialVersionUID = 1L;
    // Fields
    private Dataset dataset;
    /**
     * Only this id is written to DATASET_ID. The dataset object is transient, so setting it alone
     * leaves the column unchanged and the two must be kept in step.
     */
    private Long datasetId;
    private DataStructure dataStructure;
    private Long id;

    /**
     * Gets the id.
     * 
     * @return the id
     */

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATASET_DATASTRUCTURE_SEQ")
    @SequenceGenerator(name = "DATASET_DATASTRUCTURE_SEQ", sequenceName = "DATASET_DATASTRUCTURE_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     * 
     * @param id
     *            the new id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Gets the dataset id.
     * 
     * @return the datasetId
     */
    @Column(name = "DATASET_ID")
    public Long getDatasetId() {
        return datasetId;
    }

    /**
     * Sets the datasetId.
     * 
     * @param datasetId
     *            the datasetId to set
     */
    public void setDatasetId(Long datasetId) {
        this.datasetId = datasetId;
    }

    /**
     * Get the map Dataset.
     * 
     * @return the Dataset
     */
    @Transient
    public Dataset getDataset() {
        return dataset;
    }

    /**
     * Set the dataset.
     * 
     * @param dataset
     *            the dataset
     */
    public void setDataset(Dataset dataset) {
        this.dataset = dataset;
    }

    /**
     * Get the DataStructure.
     * 
     * @return the dataStructure
     */
    @ManyToOne
    @JoinColumn(name = "DATA_STRUCTURE_ID")
    public DataStructure getDataStructure() {
        return dataStructure;
    }

    /**
     * Set the DataStructure.
     * 
     * @param dataStructure
     *            the dataStructure
     */
    public void setDataStructure(DataStructure dataStructure) {
        this.dataStructure = dataStructure;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DatasetDataStructure)) {
            return false;
        }
        DatasetDataStructure rhs = (DatasetDataStructure) o;
        // Compares only the transient dataset object and the data structure, not id or datasetId.
        // Loaded rows with no dataset object attached therefore compare by data structure alone.
        return new EqualsBuilder().append(dataset, rhs.dataset).append(dataStructure, rhs.dataStructure).isEquals();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(-203235621, 1662737473).append(dataset).append(dataStructure).toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints only the dataset and data structure, not the ids.
        return new ToStringBuilder(this).append("dataset", dataset).append("datastructure", dataStructure).toString();
    }
}
