package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, not through the getters and setters.
 * propOrder fixes the element order in the XML and must name every bound field by its Java name,
 * so renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryPackageFile", propOrder = { "id", "packageId", "path", "alias", "sftpSiteId", "fileSize", "isAssociated" })
public class QueryPackageFile implements IQueryPackageFile {

    // required=true marks the element as mandatory in the schema. For primitive fields, an element
    // missing on unmarshal leaves the Java default of 0 or false.
    @XmlElement(required = true)
    protected long id;
    @XmlElement(required = true)
    protected long packageId;
    @XmlElement(required = true)
    protected String path;
    @XmlElement(required = true)
    protected String alias;
    @XmlElement(required = true)
    protected long sftpSiteId;
    @XmlElement(required = true)
    protected long fileSize;
    // The field is named isAssociated, so the XML element is isAssociated. The accessors are
    // getIsAssociated/setIsAssociated rather than a bean-style isAssociated().
    @XmlElement(required = true)
    protected boolean isAssociated;


    /**
     * Gets the value of the alias property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getAlias() {
        return alias;
    }

    /**
     * Gets the value of the fileSize property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getFileSize() {
        return fileSize;
    }

    /**
     * Gets the value of the isAssociated property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    @Override
    public boolean getIsAssociated() {
        return isAssociated;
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
     * Gets the value of the packageId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getPackageId() {
        return packageId;
    }

    /**
     * Gets the value of the path property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    @Override
    public String getPath() {
        return path;
    }

    /**
     * Gets the value of the sftpSiteId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    @Override
    public long getSftpSiteId() {
        return sftpSiteId;
    }

    /**
     * Sets the value of the alias property.
     *
     * @param alias
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Sets the value of the fileSize property.
     *
     * @param size
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setFileSize(long size) {
        fileSize = size;
    }

    /**
     * Sets the value of the isAssociated property.
     *
     * @param isAssociated
     *     allowed object is
     *     {@link Boolean }
     *
     */
    @Override
    public void setIsAssociated(boolean isAssociated) {
        this.isAssociated = isAssociated;
    }

    /**
     * Sets the value of the id property.
     *
     * @param id
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets the value of the packageId property.
     *
     * @param packageId
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    /**
     * Sets the value of the path property.
     *
     * @param path
     *     allowed object is
     *     {@link String }
     *
     */
    @Override
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets the value of the sftpSiteId property.
     *
     * @param id
     *     allowed object is
     *     {@link Long }
     *
     */
    @Override
    public void setSftpSiteId(long id) {
        this.sftpSiteId = id;
    }

    // Lists id, packageId, path, alias, sftpSiteId and fileSize in that order. isAssociated does
    // not appear in the output.
    @Override
    public String toString() {
        return "QueryPackageFile[id=" + id +
               ", packageId=" + packageId + ", path=" + path + ", alias=" + alias + ", sftpSiteId=" + sftpSiteId
               + ", fileSize=" + fileSize + "]";
    }
}
