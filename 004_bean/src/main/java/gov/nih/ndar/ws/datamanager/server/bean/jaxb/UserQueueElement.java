package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IUserQueue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root wrapper that lets a single user queue be marshalled as a top-level document. type= supplies
 * the concrete UserQueue class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "userQueue" })
@XmlRootElement(name = "UserQueueElement")
public class UserQueueElement {

    @XmlElement(required = true, type = UserQueue.class)
    protected IUserQueue userQueue;

    /**
     * Gets the value of the userQueue property.
     *
     * @return
     *     possible object is
     *     {@link UserQueue }
     *
     */
    public IUserQueue getUserQueue() {
        return userQueue;
    }

    /**
     * Sets the value of the userQueue property.
     *
     * @param value
     *     allowed object is
     *     {@link UserQueue }
     *
     */
    public void setUserQueue(IUserQueue value) {
        this.userQueue = value;
    }

}
