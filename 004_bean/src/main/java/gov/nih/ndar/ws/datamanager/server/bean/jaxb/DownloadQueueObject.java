package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IDownloadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IFile;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB generated class
 * <p/>
 * <p>Java class for the DownloadQueueObject complex type.
 * <p/>
 * <p/>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DownloadQueueObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="filePath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sftpSite" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="host" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sftpUser" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sftpPassword" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="downloadable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="isPackage" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="file" type="{}File"/>
 *         &lt;element name="createdDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="hasAssociated" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadQueueObject", propOrder = {
        "filePath",
        "sftpSite",
        "host",
        "port",
        "sftpUser",
        "sftpPassword",
        "downloadable",
        "isPackage",
        "file",
        "createdDate",
        "hasAssociated"
})
public class DownloadQueueObject implements IDownloadQueueObject {

    // Field access binds every non-static, non-transient field, annotated or not. Annotations on
    // getters are ignored. propOrder must name every bound field, or creating the JAXB context
    // fails. required=true only marks the element as mandatory in a derived schema. A document
    // missing it is still read unless schema validation is switched on.
    @XmlElement(required = true)
    protected String filePath;
    @XmlElement(required = true)
    protected long sftpSite;
    @XmlElement(required = true)
    protected String host;
    @XmlElement(required = true)
    protected String port;
    @XmlElement(required = true)
    protected String sftpUser;
    @XmlElement(required = true)
    protected String sftpPassword;
    // No annotation is needed here, because field access still binds this field. A missing element
    // leaves the primitive false.
    protected boolean downloadable;
    protected boolean isPackage;
    // Builds a FileObject for this interface-typed field when unmarshalling. The field stays null
    // if the element is absent.
    @XmlElement(required = true, type = FileObject.class)
    protected IFile file;
    @XmlElement(required = true)
    protected Date createdDate;
    // As a primitive, this is always written and reads false when the element is absent.
    @XmlElement(required = true)
    protected boolean hasAssociated;

    /**
     * Gets the value of the filePath property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getFilePath() {
        return filePath;
    }

    /**
     * Sets the value of the filePath property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setFilePath(String value) {
        this.filePath = value;
    }

    /**
     * Gets the value of the sftpSite property.
     */
    @Override
    public long getSftpSite() {
        // Primitive long, so an absent element gives 0, not null.
        return sftpSite;
    }

    /**
     * Sets the value of the sftpSite property.
     */
    @Override
    public void setSftpSite(long value) {
        this.sftpSite = value;
    }

    /**
     * Gets the value of the host property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getHost() {
        return host;
    }

    /**
     * Sets the value of the host property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getPort() {
        // Returned exactly as stored; nothing checks that it is numeric.
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setPort(String value) {
        this.port = value;
    }

    /**
     * Gets the value of the sftpUser property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getSftpUser() {
        return sftpUser;
    }

    /**
     * Sets the value of the sftpUser property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setSftpUser(String value) {
        this.sftpUser = value;
    }

    /**
     * Gets the value of the sftpPassword property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getSftpPassword() {
        return sftpPassword;
    }

    /**
     * Sets the value of the sftpPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    @Override
    public void setSftpPassword(String value) {
        this.sftpPassword = value;
    }

    /**
     * Gets the value of the downloadable property.
     */
    @Override
    public boolean isDownloadable() {
        return downloadable;
    }

    /**
     * Sets the value of the downloadable property.
     */
    @Override
    public void setDownloadable(boolean value) {
        this.downloadable = value;
    }

    /**
     * Gets the value of the isPackage property.
     */
    @Override
    public boolean isIsPackage() {
        // The accessor name follows the isPackage field; with field access it has no effect on the
        // XML name.
        return isPackage;
    }

    /**
     * Sets the value of the isPackage property.
     */
    @Override
    public void setIsPackage(boolean value) {
        this.isPackage = value;
    }

    /**
     * Gets the value of the file property.
     *
     * @return possible object is
     * {@link FileObject }
     */
    @Override
    public IFile getFile() {
        // May be null when no file element was present.
        return file;
    }

    /**
     * Sets the value of the file property.
     *
     * @param value allowed object is
     *              {@link FileObject }
     */
    @Override
    public void setFile(IFile value) {
        this.file = value;
    }

    /**
     * Gets the value of the createdDate property.
     *
     * @return possible object is
     * {@link Date }
     */
    @Override
    public Date getCreatedDate() {
        // Returns the stored Date itself, so a caller that changes it changes this object.
        return createdDate;
    }

    /**
     * Sets the value of the createdDate property.
     *
     * @param createdDate allowed object is
     *                    {@link Date }
     */
    @Override
    public void setCreatedDate(Date createdDate) {
        // Stores the caller's Date without copying it, so later changes by the caller show up
        // here.
        this.createdDate = createdDate;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
    @Override
    public String toString() {
        // Starts with a newline and a tab, so lists print one entry per line. filePath, sftpSite,
        // createdDate and hasAssociated are left out, and the password is masked. A null file prints
        // as "null".
        return "\n\tDownloadQueueObject [downloadable=" + downloadable + ", file=" + file + ", host=" + host
                + ", isPackage=" + isPackage + ", port=" + port + ", sftpPassword=****, sftpUser="
                + sftpUser + "]";
    }

    // Uses a get prefix on a boolean; the XML name comes from the field, not from this method.
    @Override
    public boolean getHasAssociated() {
        return hasAssociated;
    }

    @Override
    public void setHasAssociated(boolean hasAssociated) {
        this.hasAssociated = hasAssociated;
    }
}
