package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IDownloadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IUploadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;
import gov.nih.ndar.ws.datamanager.server.bean.IUserQueue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserQueue complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="UserQueue">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="user" type="{http://dataManager/transfer/model}User"/>
 *         &lt;element name="download" type="{http://dataManager/transfer/model}DownloadQueueObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="upload" type="{http://dataManager/transfer/model}UploadQueueObject" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="isPrototype" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserQueue", propOrder = { "user", "download", "upload", "isPrototype" })
public class UserQueue implements IUserQueue {

    // type= supplies the concrete User class for the IUser interface. The element is required by
    // the schema.
    @XmlElement(required = true, type = User.class)
    protected IUser user;
    // Optional in the schema (minOccurs=0), so an absent download list leaves the field null until
    // getDownload() creates it. Items are created as DownloadQueueObject.
    @XmlElement(type = DownloadQueueObject.class)
    protected List<IDownloadQueueObject> download;
    // Optional like download; items are created as UploadQueueObject.
    @XmlElement(type = UploadQueueObject.class)
    protected List<IUploadQueueObject> upload;
    // The isPrototype name carries into the XML element, and the accessors use the get/set prefix
    // for it.
    @XmlElement(required = true)
    protected boolean isPrototype;

    /**
     * Gets the value of the user property.
     *
     * @return
     *     possible object is
     *     {@link User }
     *
     */
    @Override
    public IUser getUser() {
        return this.user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value
     *     allowed object is
     *     {@link User }
     *
     */
    @Override
    public void setUser(IUser value) {
        this.user = value;
    }

    /**
     * Gets the value of the download property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the download property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDownload().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DownloadQueueObject }
     *
     *
     */
    @Override
    public List<IDownloadQueueObject> getDownload() {
        // Created lazily so callers always get a live, non-null list to add to.
        if (download == null) {
            download = new ArrayList<IDownloadQueueObject>();
        }
        return this.download;
    }

    /**
     * Gets the value of the upload property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the upload property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUpload().add(newItem);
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
    public List<IUploadQueueObject> getUpload() {
        // Same lazy creation as getDownload().
        if (upload == null) {
            upload = new ArrayList<IUploadQueueObject>();
        }
        return this.upload;
    }

    /**
     * Gets the value of the isPrototype property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    @Override
    public boolean getIsPrototype() {
        return isPrototype;
    }

    /**
     * Sets the value of the isPrototype property.
     *
     * @param isPrototype
     *     allowed object is
     *     {@link Boolean }
     *
     */
    @Override
    public void setIsPrototype(boolean isPrototype) {
        this.isPrototype = isPrototype;
    }

    // Reads the fields directly, so lists never created print as null. isPrototype is not
    // included, and the output starts with a newline.
    @Override
    public String toString() {
        return "\nUserQueue [download=" + download + ", upload=" + upload + ", user=" + user + "]";
    }
}
