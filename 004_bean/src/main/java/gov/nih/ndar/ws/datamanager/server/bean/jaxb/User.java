/*
 * JAXB bean for a user, sent inside UserElement requests and returned inside user queues. All four
 * fields are marshalled, so the password travels in the XML and survives a round trip. toString
 * and toMail both leave the password out.
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IUser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for User complex type.
 *
 * <pre>
 * &lt;complexType name="User">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="threshold" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "User", propOrder = { "id", "name", "password", "threshold" })
public class User implements IUser {

    @XmlElement(required = true)
    protected long id;
    @XmlElement(required = true)
    protected String name;
    // Carried as plain text in the request XML. The round-trip test expects "hash" back unchanged
    // after unmarshalling.
    @XmlElement(required = true)
    protected String password;
    // Primitive, so a request user whose threshold is never set sends 0.
    @XmlElement(required = true)
    protected long threshold;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public long getThreshold() {
        return threshold;
    }

    @Override
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    // The password is never written into the mail.
    @Override
    public String toMail(String tab) {
        return tab + "User Name: " + this.name + "\n";
    }

    // Prints the id, name and threshold but not the password, so logging a user does not show it.
    @Override
    public String toString() {
        return "User [id=" + id + ", name=" + name + ", threshold=" + threshold + "]";
    }
}
