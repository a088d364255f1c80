package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.ICollection;
import gov.nih.ndar.ws.datamanager.server.bean.ISubmission;
import gov.nih.ndar.ws.datamanager.server.bean.IUploadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Submission complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Submission">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="submittedDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="submittedBy" type="{http://dataManager/transfer/model}User"/>
 *         &lt;element name="createdDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="createdBy" type="{http://dataManager/transfer/model}User"/>
 *         &lt;element name="Collection" type="{http://dataManager/transfer/model}Collection"/>
 *         &lt;element name="submissionFiles" type="{http://dataManager/transfer/model}UploadQueueObject" maxOccurs="unbounded"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="abstractField" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ndarDataTypes" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="caDatasetId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="genDatasetId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="imgDatasetId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="othDatasetId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Submission", propOrder = { "id", "submittedDate", "submittedBy", "createdDate", "createdBy", "collection", "submissionFiles", "title",
                                            "abstractField", "ndarDataTypes", "caDatasetId", "genDatasetId", "imgDatasetId", "othDatasetId" })
public class Submission implements ISubmission {

    // propOrder must follow the schema sequence above. The field collection is still listed by its
    // Java name even though its element is written as Collection.
    @XmlElement(required = true)
    protected long id;
    @XmlElement(required = true)
    protected String submittedDate;
    @XmlElement(required = true, type = User.class)
    protected IUser submittedBy;
    @XmlElement(required = true)
    protected String createdDate;
    @XmlElement(required = true, type = User.class)
    protected IUser createdBy;
    // The element name is capitalised to match the schema's Collection element. type= gives JAXB a
    // concrete class for the ICollection interface.
    @XmlElement(name = "Collection", required = true, type = Collection.class)
    protected ICollection collection;
    // Required by the schema, yet the field stays null until unmarshal or getSubmissionFiles()
    // creates the list.
    @XmlElement(required = true, type = UploadQueueObject.class)
    protected List<IUploadQueueObject> submissionFiles;
    @XmlElement(required = true)
    protected String title;
    @XmlElement(required = true)
    protected String abstractField;
    @XmlElement(required = true)
    protected String ndarDataTypes;
    @XmlElement(required = true)
    protected long caDatasetId;
    @XmlElement(required = true)
    protected long genDatasetId;
    @XmlElement(required = true)
    protected long imgDatasetId;
    @XmlElement(required = true)
    protected long othDatasetId;

    // JAXB needs a no-argument constructor to create instances on unmarshal and can reach it
    // through reflection. Being protected, it limits direct construction to this package and
    // subclasses.
    protected Submission() {

    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setId(long value) {
        id = value;
    }

    /**
     * Gets the value of the submittedDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getSubmittedDate() {
        return submittedDate;
    }

    /**
     * Sets the value of the submittedDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setSubmittedDate(String value) {
        submittedDate = value;
    }

    /**
     * Gets the value of the submittedBy property.
     *
     * @return
     *     possible object is
     *     {@link User }
     *
     */
    @Override
    public IUser getSubmittedBy() {
        return submittedBy;
    }

    /**
     * Sets the value of the submittedBy property.
     *
     * @param value
     *     allowed object is
     *     {@link User }
     *
     */
    @Override
    public void setSubmittedBy(IUser value) {
        submittedBy = value;
    }

    /**
     * Gets the value of the createdDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the value of the createdDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setCreatedDate(String value) {
        createdDate = value;
    }

    /**
     * Gets the value of the createdBy property.
     *
     * @return
     *     possible object is
     *     {@link User }
     *
     */
    @Override
    public IUser getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the value of the createdBy property.
     *
     * @param value
     *     allowed object is
     *     {@link User }
     *
     */
    @Override
    public void setCreatedBy(IUser value) {
        createdBy = value;
    }

    /**
     * Gets the value of the collection property.
     *
     * @return
     *     possible object is
     *     {@link Collection }
     *
     */
    @Override
    public ICollection getCollection() {
        return collection;
    }

    /**
     * Sets the value of the collection property.
     *
     * @param value
     *     allowed object is
     *     {@link Collection }
     *
     */
    @Override
    public void setCollection(ICollection value) {
        collection = value;
    }

    /**
     * Gets the value of the submissionFiles property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the submissionFiles property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubmissionFiles().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UploadQueueObject }
     *
     *
     */
    @Override
    public List<IUploadQueueObject> getSubmissionFiles() {
        if (submissionFiles == null) {
            submissionFiles = new ArrayList<IUploadQueueObject>();
        }
        return this.submissionFiles;
    }

    /**
     * Gets the value of the title property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the abstractField property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getAbstractField() {
        return abstractField;
    }

    /**
     * Sets the value of the abstractField property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setAbstractField(String value) {
        this.abstractField = value;
    }

    /**
     * Gets the value of the ndarDataTypes property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getNdarDataTypes() {
        return ndarDataTypes;
    }

    /**
     * Sets the value of the ndarDataTypes property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setNdarDataTypes(String value) {
        this.ndarDataTypes = value;
    }

    /**
     * Gets the value of the caDatasetId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getCaDatasetId() {
        return caDatasetId;
    }

    /**
     * Sets the value of the caDatasetId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setCaDatasetId(long value) {
        this.caDatasetId = value;
    }

    /**
     * Gets the value of the genDatasetId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getGenDatasetId() {
        return genDatasetId;
    }

    /**
     * Sets the value of the genDatasetId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setGenDatasetId(long value) {
        this.genDatasetId = value;
    }

    /**
     * Gets the value of the imgDatasetId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getImgDatasetId() {
        return imgDatasetId;
    }

    /**
     * Sets the value of the imgDatasetId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setImgDatasetId(long value) {
        this.imgDatasetId = value;
    }

    /**
     * Gets the value of the othDatasetId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getOthDatasetId() {
        return othDatasetId;
    }

    /**
     * Sets the value of the othDatasetId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setOthDatasetId(long value) {
        this.othDatasetId = value;
    }

    // Fields are read directly, so a submissionFiles list that was never created prints as null.
    // Each file prints via UploadQueueObject.toString, which starts with a newline.
    @Override
    public String toString() {
        return "Submission [abstractField=" + abstractField + ", caDatasetId=" + caDatasetId + ", collection="
               + collection + ", createdBy=" + createdBy + ", createdDate=" + createdDate + ", genDatasetId="
               + genDatasetId + ", id=" + id + ", imgDatasetId=" + imgDatasetId + ", ndarDataTypes=" + ndarDataTypes
               + ", othDatasetId=" + othDatasetId + ", submissionFiles=" + submissionFiles + ", submittedBy="
               + submittedBy + ", submittedDate=" + submittedDate + ", title=" + title + "]";
    }

    // Builds a plain-text block in which every line starts with tab, and nested parts get tab plus
    // two more tabs. collection, submittedBy and submissionFiles must all be non-null, or a
    // NullPointerException is thrown. Example: tab "" and title "T" give "Submission: \n\tTitle:
    // T\n...".
    @Override
    public String toMail(String tab) {
        String mail = tab + "Submission: \n";
        mail = mail + tab + "\tTitle: " + this.title + "\n";
        mail = mail + tab + "\tAbstract: " + this.abstractField + "\n";

        mail = mail + tab + "\tCollection:\n";
        // The nested object writes its own lines; this call only passes the deeper indent.
        mail = mail + this.collection.toMail(tab + "\t\t");

        mail = mail + tab + "\tSubmitted By:\n";
        mail = mail + this.submittedBy.toMail(tab + "\t\t");

        mail = mail + tab + "\tDatasets:\n";
        // A dataset id of 0 is treated as absent and skipped, and 0 is also what an unset long
        // holds. Lines appear in the order CA, IMG, NG, OTH, so genDatasetId prints after
        // imgDatasetId under the NG label.
        if (this.caDatasetId != 0) {
            mail = mail + tab + "\t\tCA:  " + this.caDatasetId + "\n";
        }
        if (this.imgDatasetId != 0) {
            mail = mail + tab + "\t\tIMG: " + this.imgDatasetId + "\n";
        }
        if (this.genDatasetId != 0) {
            mail = mail + tab + "\t\tNG:  " + this.genDatasetId + "\n";
        }
        if (this.othDatasetId != 0) {
            mail = mail + tab + "\t\tOTH: " + this.othDatasetId + "\n";
        }

        mail = mail + tab + "\tFiles:\n";
        // getSubmissionFiles() creates the list when there is none. The extra newline after each
        // entry adds a blank line between files, because UploadQueueObject.toMail already ends
        // with a newline.
        for (IUploadQueueObject up : getSubmissionFiles()) {
            mail = mail + up.toMail(tab + "\t\t") + "\n";
        }
        return mail;
    }
}
