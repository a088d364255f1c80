package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element that carries a package's files together with the package id and an associated flag.
 * name="" makes the type anonymous, so it only appears as the root element
 * QueryPackageFileElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "queryPackageFiles", "packageId", "associated" })
@XmlRootElement(name = "QueryPackageFileElement")
public class QueryPackageFileElement {

    // The list is declared by interface, so type= tells JAXB to create a QueryPackageFile for each
    // element. The element is optional, so an absent list leaves the field null.
    @XmlElement(type = QueryPackageFile.class)
    protected List<IQueryPackageFile> queryPackageFiles;
    @XmlElement(required = true)
    protected long packageId;
    @XmlElement(required = true)
    protected boolean associated;

    /**
     * Gets the value of the queryPackageFiles property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryPackageFiles property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQueryPackageFiles().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IQueryPackageFile }
     *
     *
     */
    public List<IQueryPackageFile> getQueryPackageFiles() {
        // Created lazily so callers never receive null and can add through the returned live list.
        // JAXB fills the field directly.
        if (queryPackageFiles == null) {
            queryPackageFiles = new ArrayList<IQueryPackageFile>();
        }
        return this.queryPackageFiles;
    }

    /**
     * Gets the value of the packageId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public long getPackageId() {
        return packageId;
    }

    /**
     * Sets the value of the packageId property.
     *
     * @param packageId
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    /**
     * Gets the value of the associated property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isAssociated() {
        return associated;
    }

    /**
     * Sets the value of the associated property.
     *
     * @param associated
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setAssociated(boolean associated) {
        this.associated = associated;
    }

}
