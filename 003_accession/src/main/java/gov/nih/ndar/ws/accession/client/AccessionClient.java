/*
 * Declares the SOAP contract that the client proxy is built from: two operations, each sending one
 * AccessionElement batch and receiving one back. AccessionClientPorts turns this interface into a
 * live port, and AccessionProvider wraps that port in list calls.
 */
package gov.nih.ndar.ws.accession.client;

import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionElement;
import gov.nih.ndar.ws.accession.server.bean.jaxb.JaxAccessionFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://accessionservice", name = "accessionservice")
@XmlSeeAlso({ JaxAccessionFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AccessionClient {

    @WebResult(name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb", partName = "accession")
    @WebMethod
    public AccessionElement lockRows(
        @WebParam(partName = "accession", name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb")
        AccessionElement accession
    );

    @WebResult(name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb", partName = "accession")
    @WebMethod
    public AccessionElement doAccessionsExist(
        @WebParam(partName = "accession", name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb")
        AccessionElement accession
    );
}
