package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.ISubmission;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element that bundles a submission, a user and an sftp site title into one document. Its
 * order is fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "submission", "user", "sftpSiteTitle" })
@XmlRootElement(name = "SubmissionElement")
public class SubmissionElement {

    // Declared by interface; type= makes JAXB create a Submission, using its protected
    // constructor.
    @XmlElement(required = true, type = Submission.class)
    protected ISubmission submission;
    @XmlElement(required = true, type = User.class)
    protected IUser user;
    // Has no @XmlElement, but FIELD access still binds this private field as an optional
    // sftpSiteTitle element. That is why it can be named in propOrder.
    private String sftpSiteTitle;

    /**
     * @return the sftpSiteTitle
     */
    public String getSftpSiteTitle() {
        return sftpSiteTitle;
    }

    /**
     * @param sftpSiteTitle the sftpSiteTitle to set
     */
    public void setSftpSiteTitle(String sftpSiteTitle) {
        this.sftpSiteTitle = sftpSiteTitle;
    }

    /**
     * Gets the value of the submission property.
     *
     * @return
     *     possible object is
     *     {@link Submission }
     *
     */
    public ISubmission getSubmission() {
        return submission;
    }

    /**
     * Sets the value of the submission property.
     *
     * @param value
     *     allowed object is
     *     {@link Submission }
     *
     */
    public void setSubmission(ISubmission value) {
        this.submission = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return
     *     possible object is
     *     {@link User }
     *
     */
    public IUser getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value
     *     allowed object is
     *     {@link User }
     *
     */
    public void setUser(IUser value) {
        this.user = value;
    }

}
