package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IFile;
import gov.nih.ndar.ws.datamanager.server.bean.IUploadQueueObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UploadQueueObject complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UploadQueueObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="submissionId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="fileUserPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileRemotePath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="createdDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="completedDate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="file" type="{http://dataManager/transfer/model}FileObject"/>
 *         &lt;element name="md5Sum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadQueueObject", propOrder = { "submissionId", "fileUserPath", "fileRemotePath", "createdDate", "completedDate", "file",
                                                   "md5Sum" })
public class UploadQueueObject implements IUploadQueueObject {

    // Element order follows the schema sequence through propOrder, and every element is marked
    // required.
    @XmlElement(required = true)
    protected long submissionId;
    @XmlElement(required = true)
    protected String fileUserPath;
    @XmlElement(required = true)
    protected String fileRemotePath;
    @XmlElement(required = true)
    protected String createdDate;
    @XmlElement(required = true)
    protected String completedDate;
    // type= gives JAXB the concrete FileObject class to create for the IFile interface.
    @XmlElement(required = true, type = FileObject.class)
    protected IFile file;
    // Bound to XML but left out of both toString and toMail.
    @XmlElement(required = true)
    protected String md5Sum;

    /**
     * Gets the value of the submissionId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getSubmissionId() {
        return submissionId;
    }

    /**
     * Sets the value of the submissionId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setSubmissionId(long value) {
        this.submissionId = value;
    }

    /**
     * Gets the value of the fileUserPath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getFileUserPath() {
        return fileUserPath;
    }

    /**
     * Sets the value of the fileUserPath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setFileUserPath(String value) {
        this.fileUserPath = value;
    }

    /**
     * Gets the value of the fileRemotePath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getFileRemotePath() {
        return fileRemotePath;
    }

    /**
     * Sets the value of the fileRemotePath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setFileRemotePath(String value) {
        this.fileRemotePath = value;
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
        this.createdDate = value;
    }

    /**
     * Gets the value of the completedDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getCompletedDate() {
        return completedDate;
    }

    /**
     * Sets the value of the completedDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setCompletedDate(String value) {
        this.completedDate = value;
    }

    /**
     * Gets the value of the file property.
     *
     * @return
     *     possible object is
     *     {@link FileObject }
     *
     */
    @Override
    public IFile getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     *
     * @param value
     *     allowed object is
     *     {@link FileObject }
     *
     */
    @Override
    public void setFile(IFile value) {
        this.file = value;
    }

    /**
     * Gets the value of the md5Sum property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getMd5Sum() {
        return md5Sum;
    }

    /**
     * Sets the value of the md5Sum property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setMd5Sum(String value) {
        this.md5Sum = value;
    }

    @Override
    public String toString() {
        // The leading newline and tab put each item on its own indented line when a list of these
        // is printed, as in Submission and UserQueue toString. md5Sum is not printed.
        return "\n\tUploadQueueObject [completedDate=" + completedDate + ", createdDate=" + createdDate + ", file="
               + file + ", fileRemotePath=" + fileRemotePath + ", fileUserPath=" + fileUserPath + ", submissionId="
               + submissionId + "]";
    }

    // file must be non-null, or a NullPointerException is thrown. Example: tab "\t\t", name a.txt
    // and size 10 give "\t\tFile Name: a.txt\n\t\tFile Sise: 10\n".
    @Override
    public String toMail(String tab) {
        return tab + "File Name: " + this.file.getFileName() + "\n" + tab + "File Sise: " + this.file.getFileSize()
               + "\n";
    }

}
