package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructureUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The persistent class for the DATA_STRUCTURE database table.
 * 
 * 
 */
@Entity
@Table(name = "DATA_STRUCTURE")
public class DataStructure extends NdarObject implements Serializable, IDataStructure {
    private static final long serialVersionUID = 1L;

    // Fields
    private Long id;
    private String title;
    private String description;
    private String shortName;
    private NdarDataType ndarDataType;
    private DataStructureStatus dsStatus;
    private User owner;
    private Date publicationDate;
    private Integer publicStatus;
    private String organization;
    private UserFile dataStructureFile;
    /**
     * Persisted as a single string in DS_URL; urls and dsUrls are separate transient lists.
     */
    private String dataStructureUrl;
    private Long parentDsId;

    // Transient fields
    private String dispShortName;
    private String dispVersion;
    private Set<MapElement> currentDataElements;
    private Set<MapElement> deletedDataElements;
    private List<Collection> collections;
    private List<IDataStructureUrl> urls;
    private List<DataStructureUrl> dsUrls;

    /**
     * Gets the id.
     * 
     * @return the id
     */
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_STRUCTURE_SEQ")
    @SequenceGenerator(name = "DATA_STRUCTURE_SEQ", sequenceName = "DATA_STRUCTURE_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "TITLE", length = 55)
    public String getTitle() {
        return title;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "DESCRIPTION")
    public String getDescription() {
        return description;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "SHORT_NAME", length = 27)
    public String getShortName() {
        // Up to 27 characters. The last two characters are read as the version by getDispShortName
        // and getDispVersion.
        return shortName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Gets the display data type, which is simply the first letter of the
     * supplied data type.
     * 
     * @return the display data type
     */
    @Override
    @Transient
    public String getDispDataType() {
        if (ndarDataType != null) {
            // The first letter of the type name is uppercased, e.g. "clinical" gives "C". An empty
            // type name throws StringIndexOutOfBoundsException.
            return ndarDataType.getDataTypeName().substring(0, 1).toUpperCase();
        } else {
            return null;
        }
    }

    /**
     * Get the NDAR data type.
     * 
     * @return the NDAR data type
     */
    @ManyToOne
    @JoinColumn(name = "NDAR_DATA_TYPE_ID")
    public NdarDataType getNdarDataType() {
        return ndarDataType;
    }

    /**
     * Set the NDAR data type.
     * 
     * @param ndarDataType
     *            that NDAR data type
     */
    public void setNdarDataType(NdarDataType ndarDataType) {
        this.ndarDataType = ndarDataType;
    }

    /**
     * Gets the name of the data structure status.
     * 
     * @return the name of the data structure status or null if the status
     *         object is null
     */
    @Override
    @Transient
    public String getStatus() {
        // Returns null when no status object is set.
        if (dsStatus != null) {
            return dsStatus.getDsStatusName();
        } else {
            return null;
        }
    }

    /**
     * Get the dsStatus.
     * 
     * @return the dsStatus
     */
    @ManyToOne
    @JoinColumn(name = "STATUS_ID")
    public DataStructureStatus getDsStatus() {
        return dsStatus;
    }

    /**
     * Set the dsStatus.
     * 
     * @param dsStatus
     *            the dsStatus
     */
    public void setDsStatus(DataStructureStatus dsStatus) {
        this.dsStatus = dsStatus;
    }

    /**
     * Gets the owner.
     * 
     * @return the owner
     */
    @ManyToOne
    @JoinColumn(name = "OWNER_ID")
    public User getOwner() {
        return owner;
    }

    /**
     * Sets the owner.
     * 
     * @param owner
     *            the new owner
     */
    public void setOwner(User owner) {
        this.owner = owner;
    }

    /**
     * Gets the publication date.
     * 
     * @return the publication date
     */
    @Column(name = "PUBLICATION_DATE")
    public Date getPublicationDate() {
        return publicationDate;
    }

    /**
     * @param publicationDate
     *            the publication date
     */
    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    /**
     * Gets the public status.
     * 
     * @return the public status
     */
    @Override
    @Column(name = "PUBLIC_STATUS")
    public Integer getPublicStatus() {
        return publicStatus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPublicStatus(Integer publicStatus) {
        this.publicStatus = publicStatus;
    }

    /**
     * Get the DataStructureFile.
     * 
     * @return the DataStructureFile
     */
    @OneToOne
    @JoinColumn(name = "DS_FILE_ID")
    public UserFile getDataStructureFile() {
        return dataStructureFile;
    }

    /**
     * Set the DataStructureFile.
     * 
     * @param dataStructureFile
     *            the dataStructureFile
     */
    public void setDataStructureFile(UserFile dataStructureFile) {
        this.dataStructureFile = dataStructureFile;
    }

    /**
     * Gets the organization.
     * 
     * @return the organization
     */
    @Override
    @Column(name = "ORGANIZATION")
    public String getOrganization() {
        return organization;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * Get the DataStructureUrl.
     * 
     * @return the DataStructureUrl
     */
    @Column(name = "DS_URL")
    public String getDataStructureUrl() {
        return dataStructureUrl;
    }

    /**
     * Sets the data structure URL.
     * 
     * @param dataStructureUrl
     *            the new DataStructureUrl
     */
    public void setDataStructureUrl(String dataStructureUrl) {
        this.dataStructureUrl = dataStructureUrl;
    }

    /**
     * Gets the id of the parent data structure.
     * 
     * @return the parent data structure id
     */
    @Column(name = "PARENT_DS_ID")
    public Long getParentDsId() {
        return parentDsId;
    }

    /**
     * Sets the id of the parent data structure.
     * 
     * @param parentDsId
     *            the parent data structure id
     */
    public void setParentDsId(Long parentDsId) {
        this.parentDsId = parentDsId;
    }

    /**
     * Gets the display shortName for the Data Structure.
     * 
     * @return the display shortName for the Data Structure
     */
    @Override
    @Transient
    public String getDispShortName() {
        // Drops the last two characters, e.g. "abc01" gives "abc". shortName must be non-null and
        // at least 2 characters long, or this throws.
        return shortName.substring(0, shortName.length() - 2);
    }

    /**
     * Sets the dispShortName.
     * 
     * @param dispShortName
     *            the dispShortName
     */
    public void setDispShortName(String dispShortName) {
        this.dispShortName = dispShortName;
    }

    /**
     * Gets the display Version for the Data Structure.
     * 
     * @return the display Version for the Data Structure
     */
    @Override
    @Transient
    public String getDispVersion() {
        try {
            // Parses the last two characters, e.g. "abc01" gives "01", then 1, then "1". A
            // non-numeric suffix, a name shorter than 2 characters or a null name prints the stack
            // trace and falls through to "-1".
            return String.valueOf(Integer.valueOf(shortName.substring(shortName.length() - 2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * Sets the dispVersion.
     * 
     * @param dispVersion
     *            the dispVersion
     */
    public void setDispVersion(String dispVersion) {
        this.dispVersion = dispVersion;
    }

    /**
     * Get the current data elements mapping to the DataStructure.
     * 
     * @return the current data elements
     */
    @Transient
    public Set<MapElement> getCurrentDataElements() {
        return currentDataElements;
    }

    /**
     * Set the current data elements.
     * 
     * @param currentDataElements
     *            the current data elements
     */
    public void setCurrentDataElements(Set<MapElement> currentDataElements) {
        this.currentDataElements = currentDataElements;
    }

    /**
     * Gets the deleted data elements.
     * 
     * @return the deleted data elements
     */
    @Transient
    public Set<MapElement> getDeletedDataElements() {
        return deletedDataElements;
    }

    /**
     * Set the deleted data elements.
     * 
     * @param deletedDataElements
     *            the deleted data elements
     */

    public void setDeletedDataElements(Set<MapElement> deletedDataElements) {
        this.deletedDataElements = deletedDataElements;
    }

    /**
     * Gets the collections.
     * 
     * @return the collections
     */
    @Transient
    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * Sets the collections.
     * 
     * @param collections
     *            the new collections
     */
    public void setCollections(List<Collection> collections) {
        this.collections = collections;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataStructure)) {
            return false;
        }
        DataStructure rhs = (DataStructure) object;
        // When both ids are set, only the ids are compared. Otherwise every listed field must
        // match, and the id is among them, so a saved and an unsaved instance are never equal.
        if ((this.getId() != null && rhs.getId() != null)) {
            return this.getId().longValue() == rhs.getId().longValue();
        } else {
            return new EqualsBuilder().append(modifiedBy, rhs.modifiedBy)
                    .append(currentDataElements, rhs.currentDataElements)
                    .append(deletedDataElements, rhs.deletedDataElements).append(dispVersion, rhs.dispVersion)
                    .append(modifiedDate, rhs.modifiedDate).append(id, rhs.id).append(title, rhs.title)
                    .append(dsStatus, rhs.dsStatus).append(description, rhs.description).append(owner, rhs.owner)
                    .append(ndarDataType, rhs.ndarDataType).append(shortName, rhs.shortName)
                    .append(createdDate, rhs.createdDate).append(dispShortName, rhs.dispShortName)
                    .append(publicationDate, rhs.publicationDate).isEquals();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses only the id, and a null id gives 0. Saving assigns an id and changes the hash, so
        // an instance added to a hash set before saving is not found in it afterwards.
        return (id != null ? id.hashCode() : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("owner", owner).append("currentDataElements", currentDataElements)
                .append("modifiedBy", modifiedBy).append("description", description)
                .append("publicationDate", publicationDate).append("shortName", shortName).append("dsStatus", dsStatus)
                .append("modifiedDate", modifiedDate).append("deletedDataElements", deletedDataElements)
                .append("createdDate", createdDate).append("ndarDataType", ndarDataType)
                .append("dispShortName", dispShortName).append("title", title).append("dispVersion", dispVersion)
                .append("id", id).toString();
    }

    @Override
    @Transient
    public String getCreatedByString() {
        return null;
    }

    @Override
    @Transient
    public IDataElement getDataElementByName(String name) {
        // currentDataElements must be non-null. The first entry whose name equals the argument is
        // returned; entries with a null name are skipped, and null is returned if nothing matches.
        for (MapElement me : currentDataElements) {
            if (me.getName() != null && me.getName().equals(name)) {
                return me;
            }

        }
        return null;
    }

    @Override
    @Transient
    public java.util.Collection<IDataElement> getDataElements() {
        // Copies into a new list, so changes to the result do not affect currentDataElements.
        List<IDataElement> deList = new ArrayList<IDataElement>();
        for (MapElement me : currentDataElements) {
            deList.add(me);
        }
        return deList;
    }

    @Override
    @Transient
    public String getDataTypeString() {
        // ndarDataType must be non-null, or this throws NullPointerException; the same holds for
        // modifiedBy in getModifiedByString.
        return this.ndarDataType.getDataTypeName();
    }

    @Override
    @Transient
    public String getModifiedByString() {
        return this.modifiedBy.getCompleteName();
    }

    @Override
    @Transient
    public IDataStructure getParentDataStructure() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCreatedByString(String value) {
        throw new UnsupportedOperationException();

    }

    @Override
    public void setDataTypeString(String value) {
        // Replaces any existing type with a new, unsaved NdarDataType that carries only the name.
        this.ndarDataType = new NdarDataType();
        this.ndarDataType.setDataTypeName(value);
    }

    @Override
    public void setModifiedByString(String value) {
        throw new UnsupportedOperationException();

    }

    @Override
    public void setParentDataStructure(IDataStructure value) {
        throw new UnsupportedOperationException();

    }

    @Override
    public void setStatus(String value) {
        // Replaces any existing status with a new, unsaved DataStructureStatus that carries only
        // the name. getStatus then returns this name.
        this.dsStatus = new DataStructureStatus();
        this.dsStatus.setDsStatusName(value);
    }

    @Override
    @Transient
    public List<IDataStructureUrl> getUrls() {
        return urls;
    }

    @Override
    public void setUrls(List<IDataStructureUrl> urls) {
        this.urls = urls;
    }

    /**
     * Held separately from urls; setting one list does not change the other.
     */
    @Transient
    public List<DataStructureUrl> getDsUrls() {
        return dsUrls;
    }

    public void setDsUrls(List<DataStructureUrl> dsUrls) {
        this.dsUrls = dsUrls;
    }

}
