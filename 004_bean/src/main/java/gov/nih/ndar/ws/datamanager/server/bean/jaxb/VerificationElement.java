package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element that carries one required string. The field name varification is also the XML
 * element name, so renaming it changes the wire format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "varification" })
@XmlRootElement(name = "VerificationElement")
public class VerificationElement {

    @XmlElement(required = true)
    protected String varification;

    /**
     * Gets the value of the varification property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVarification() {
        return varification;
    }

    /**
     * Sets the value of the varification property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVarification(String value) {
        this.varification = value;
    }

}
