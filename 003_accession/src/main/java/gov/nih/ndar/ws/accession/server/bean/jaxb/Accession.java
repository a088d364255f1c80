/*
 * Holds one accession record as JAXB binds it to the Accession schema type, reading and writing
 * its three fields directly. Callers get instances from the factories because the no-argument
 * constructor is protected. JAXB can still call that constructor when it unmarshals replies.
 */
package gov.nih.ndar.ws.accession.server.bean.jaxb;

import gov.nih.ndar.ws.accession.server.bean.IAccession;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Accession", propOrder = {
    "accession",
    "type",
    "valid",
})
public class Accession implements IAccession {

	protected String accession;
    protected String type;
    protected String valid;

    protected Accession () {
    }
    
    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#getAccession()
	 */
    public String getAccession() {
        return accession;
    }

    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#setAccession(java.lang.String)
	 */
    public void setAccession(String value) {
        this.accession = value;
    }

    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#getType()
	 */
    public String getType() {
        return type;
    }

    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#setType(java.lang.String)
	 */
    public void setType(String value) {
        this.type = value;
    }

    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#getValid()
	 */
    public String getValid() {
        return valid;
    }

    /* (non-Javadoc)
	 * @see gov.nih.ndar.ws.accession.server.bean.IAccession#setValid(java.lang.String)
	 */
    public void setValid(String value) {
        this.valid = value;
    }
    
    // AccessionTest logs replies through this method, and unset fields print as null.
    public String toString () {
    	return "Accession [accession=" + accession +
    		", type=" + type +
    		", valid=" + valid + "]";
    }

}
