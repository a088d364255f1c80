/*
 * Carries a batch of accessions as the single root element that both service operations send and
 * receive.
 */
package gov.nih.ndar.ws.accession.server.bean.jaxb;

import gov.nih.ndar.ws.accession.server.bean.IAccession;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accessionList",
})
@XmlRootElement(name = "AccessionElement")
public class AccessionElement {

    // The list is typed by the interface, so type= tells JAXB to build Accession objects when it
    // reads replies.
    @XmlElement(type=Accession.class, required = true)
    protected List<IAccession> accessionList;

    public List<IAccession> getAccessionList() {
        // Because of lazy creation the getter never returns null, and callers add to the live list
        // it returns.
        if (accessionList == null) {
        	accessionList = new ArrayList<IAccession>();
        }
        return this.accessionList;
    }

}
