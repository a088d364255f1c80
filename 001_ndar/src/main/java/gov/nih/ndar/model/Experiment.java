/*
 * Maps an EXPERIMENT row to its owning collection and dataset and to one molecule, technology and
 * platform through foreign-key columns. It also maps six many-to-many sets, extraction and
 * processing protocols and kits, analysis software and equipment, through join tables. The removed
 * flag is kept only in memory. equals and hashCode compare the same seventeen values, most of the
 * entity's own fields plus audit fields inherited from NdarObject. An instance's hash therefore
 * changes whenever any of them changes, including the contents of a set.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.hibernate.annotations.Cascade;


@Entity
@Table(name = "EXPERIMENT")
public class Experiment extends NdarObject implements Serializable {

  private static final long serialVersionUID = 1L;


  /**
   * Unique identifier
   */
  private Long id;

  /**
   * Holds the Collection entity itself, joined through COLLECTION_ID, not a numeric key.
   */
  private Collection collectionId;
  private String name;
  private String analysisProtocol;
  private String status;
  private ExperimentalMolecule molecule;
  private ExperimentTechnology technology;
  private ExperimentPlatform platform;
  /**
   * Each set starts empty rather than null, so a new experiment can be added to without first
   * calling a setter.
   */
  private Set<ExtractionProtocol> extractionProtocol = new HashSet<ExtractionProtocol>();
  private Set<ExtractionKit> extractionKit = new HashSet<ExtractionKit>();
  private Set<ProcessingProtocol> processingProtocol = new HashSet<ProcessingProtocol>();
  private Set<ProcessingKit> processingKit = new HashSet<ProcessingKit>();
  private Set<AnalysisSoftware> software = new HashSet<AnalysisSoftware>();
  private Set<Equipment> equipment = new HashSet<Equipment>();
  /**
   * Dataset entity joined through DATASET_ID; it takes no part in equals, hashCode or toString.
   */
  private Dataset dataset;
  private boolean isRemoved;

  

  /**
   * Overrides NdarObject's getId; allocationSize 1 makes each insert take one fresh value from
   * EXPERIMENT_SEQ.
   */
  @Override
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE,generator="EXPERIMENT_SEQ")
  @SequenceGenerator(name="EXPERIMENT_SEQ", sequenceName="EXPERIMENT_SEQ", allocationSize=1)
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Not mapped to any column, so the flag is never saved and every loaded experiment starts with
   * it false.
   */
  @Transient
  public boolean isRemoved() {
	return isRemoved;
  }

  public void setRemoved(boolean isRemoved) {
	this.isRemoved = isRemoved;
  }

  @Column(name = "NAME")
  public String getName() {
    return name;
  }


  @Column(name = "ANALYSIS_PROTOCOL")
  public String getAnalysisProtocol() {
    return analysisProtocol;
  }

  public void setAnalysisProtocol(String analysisProtocol) {
    this.analysisProtocol = analysisProtocol;
  }

  @Column(name = "STATUS")
  public String getStatus() {
    return status;
  }


  public void setStatus(String status) {
    this.status = status;
  }


  @ManyToOne
  @JoinColumn(name = "COLLECTION_ID")
  public Collection getCollectionId() {
    return collectionId;
  }

  public void setCollectionId(Collection collectionId) {
    this.collectionId = collectionId;
  }

  public void setName(String name) {
    this.name = name;
  }
  
  @ManyToOne
  @JoinColumn(name = "DATASET_ID")
  public Dataset getDataset() {
	return dataset;
  }

  public void setDataset(Dataset dataset) {
	this.dataset = dataset;
  }
  

  @ManyToOne
  @JoinColumn(name = "EXPERIMENTAL_MOLECULE")
  public ExperimentalMolecule getMolecule() {
    return molecule;
  }

  public void setMolecule(ExperimentalMolecule experimentalMolecule) {
    this.molecule = experimentalMolecule;
  }


  @ManyToOne
  @JoinColumn(name = "EXPERIMENT_TECHNOLOGY")
  public ExperimentTechnology getTechnology() {
    return technology;
  }

  public void setTechnology(ExperimentTechnology experimentTechnology) {
    this.technology = experimentTechnology;
  }
  

  @ManyToOne
  @JoinColumn(name="EXPERIMENT_PLATFORM")
  public ExperimentPlatform getPlatform() {
	return platform;
  }

  public void setPlatform(ExperimentPlatform platform) {
	this.platform = platform;
  }

  /**
   * Each of the six sets below is fetched eagerly, so loading one Experiment also loads all six
   * join tables. Saves and merges cascade to the linked entities, but a delete does not, since
   * other experiments may share them. Each setter stores the caller's set itself as the mapped
   * collection.
   */
  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "EXTRACTION_PROTOCOL_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "EXTRACTION_PROTOCOL_ID"))
  public Set<ExtractionProtocol> getExtractionProtocol() {
    return extractionProtocol;
  }

  public void setExtractionProtocol(Set<ExtractionProtocol> extractionProtocolCollection) {
    this.extractionProtocol = extractionProtocolCollection;
  }
  

  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "EXTRACTION_KIT_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "EXTRACTION_KIT_ID"))
  public Set<ExtractionKit> getExtractionKit() {
    return extractionKit;
  }

  public void setExtractionKit(Set<ExtractionKit> extractionKitCollection) {
    this.extractionKit = extractionKitCollection;
  }

  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "PROCESSING_PROTOCOL_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "PROCESSING_PROTOCOL_ID"))
  public Set<ProcessingProtocol> getProcessingProtocol() {
    return processingProtocol;
  }

  public void setProcessingProtocol(Set<ProcessingProtocol> processingProtocolCollection) {
    this.processingProtocol = processingProtocolCollection;
  }

  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "PROCESSING_KIT_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "PROCESSING_KIT_ID"))
  public Set<ProcessingKit> getProcessingKit() {
    return processingKit;
  }

  public void setProcessingKit(Set<ProcessingKit> processingKitCollection) {
    this.processingKit = processingKitCollection;
  }

  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "ANALYSIS_SOFTWARE_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "ANALYSIS_SOFTWARE_ID"))
  public Set<AnalysisSoftware> getSoftware() {
    return software;
  }

  public void setSoftware(Set<AnalysisSoftware> analysisSoftwareCollection) {
    this.software = analysisSoftwareCollection;
  }

  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "EQUIPMENT_EXPERIMENT",
          joinColumns = @JoinColumn(name = "EXPERIMENT_ID"),
          inverseJoinColumns = @JoinColumn(name = "EQUIPMENT_ID"))
  public Set<Equipment> getEquipment() {
    return equipment;
  }

  public void setEquipment(Set<Equipment> equipment) {
    this.equipment = equipment;
  }



  /**
   * Combines seventeen values: the experiment's own fields plus decoration, modifiedBy,
   * modifiedDate, createdBy and createdDate, which are inherited from NdarObject and read
   * directly. analysisProtocol, status, dataset and the removed flag are left out, matching
   * equals.
   */
  @Override
  public int hashCode() {
    // Seeds 54590589 and -31991801 are both odd, as HashCodeBuilder requires. Each set hashes as
    // the sum of its elements' hashes, so every linked protocol, kit, software and equipment
    // entity is hashed too.
    return new HashCodeBuilder(54590589, -31991801).
            append(platform).
            append(technology).
            append(decoration).
            append(collectionId).
            append(modifiedBy)  .
            append(processingKit).
            append(equipment).
            append(modifiedDate).
            append(processingProtocol).
            append(id).
            append(software).
            append(createdBy).
            append(extractionProtocol).
            append(name).
            append(extractionKit).
            append(molecule).
            append(createdDate).
            toHashCode();
  }

  /**
   * Compares the same seventeen values as hashCode, so equal experiments always hash alike.
   * Experiments that differ only in analysis protocol, status, dataset or removed flag count as
   * equal, and sets compare element by element with each entity's own equals.
   */
  @Override
  public boolean equals(Object object) {
    // instanceof rejects null and lets subclass instances through.
    if (!(object instanceof Experiment)) {
      return false;
    }
    Experiment rhs = (Experiment)object;
    return new EqualsBuilder().
            append(platform, rhs.platform).
            append(technology, rhs.technology).
            append(decoration, rhs.decoration).
            append(collectionId, rhs.collectionId).
            append(modifiedBy, rhs.modifiedBy).
            append(processingKit, rhs.processingKit).
            append(equipment, rhs.equipment).
            append(modifiedDate, rhs.modifiedDate).
            append(processingProtocol, rhs.processingProtocol).
            append(id, rhs.id).
            append(software, rhs.software).
            append(createdBy, rhs.createdBy).
            append(extractionProtocol, rhs.extractionProtocol).
            append(name, rhs.name).
            append(extractionKit, rhs.extractionKit).
            append(molecule, rhs.molecule).
            append(createdDate, rhs.createdDate).
            isEquals();
  }

  /**
   * Prints sixteen values, the hashCode set minus collectionId; each set prints its elements' own
   * toString, so the output grows with the number of linked entities.
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this).
            append("createdBy", createdBy).
            append("modifiedBy", modifiedBy).
            append("processingKit", processingKit).
            append("modifiedDate", modifiedDate).
            append("equipment", equipment).
            append("platform", platform).
            append("software", software).
            append("decoration", decoration).
            append("createdDate", createdDate).
            append("extractionKit", extractionKit).
            append("name", name).
            append("processingProtocol", processingProtocol).
            append("extractionProtocol", extractionProtocol).
            append("id", id).
            append("molecule", molecule).
            append("technology", technology).
            toString();
  }

}
