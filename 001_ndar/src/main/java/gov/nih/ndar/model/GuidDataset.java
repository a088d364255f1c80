/*
 * Links a subject id string to a dataset and a data structure id in one GUID_DATASET row, keyed by
 * a value from GUID_DATASET_SEQ. Equality is the default object identity.
 */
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

@Entity
@Table(name = "GUID_DATASET")
public class GuidDataset implements Serializable {
    
    private static final long serialVersionUID = 5579196678531528767L;

    private Long id;
    
    private String subjectId;
    
    private Dataset dataset;
    private Long structId;
    
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE,generator="GUID_DATASET_SEQ")
    @SequenceGenerator(name="GUID_DATASET_SEQ", sequenceName="GUID_DATASET_SEQ", allocationSize=1)    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "SUBJECT_ID")
    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
    
    /**
     * Holds the Dataset entity, joined through DATASET_ID and loaded eagerly by JPA's many-to-one
     * default.
     */
    @ManyToOne
    @JoinColumn(name = "DATASET_ID")
    public Dataset getDataset() {
        return dataset;
    }
    
    public void setDataset(Dataset dataset) {
        this.dataset = dataset;
    }

    public void setDataStructureId(Long structId) {
        this.structId = structId;
    }
    
    @Column(name = "DATA_STRUCTURE_ID")
    public Long getDataStructureId() {
        return structId;
    }
}
