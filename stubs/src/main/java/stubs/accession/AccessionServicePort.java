// Stands in for the accession SOAP service's port type (the server side of AccessionClient).
package stubs.accession;

import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionElement;
import gov.nih.ndar.ws.accession.server.bean.jaxb.JaxAccessionFactory;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Stand-in for the accession SOAP service's port type, the server side of
 * gov.nih.ndar.ws.accession.client.AccessionClient: same names and namespaces, but each operation
 * has its own SOAP action, because both take the same body element and the server could not tell
 * them apart otherwise. The served WSDL hands these actions to the unchanged client.
 */
@WebService(targetNamespace = "http://accessionservice", name = "accessionservice")
@XmlSeeAlso({ JaxAccessionFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AccessionServicePort {

	@WebResult(name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb", partName = "accession")
	@WebMethod(action = "lockRows")
	public AccessionElement lockRows(
		@WebParam(partName = "accession", name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb")
		AccessionElement accession
	);

	@WebResult(name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb", partName = "accession")
	@WebMethod(action = "doAccessionsExist")
	public AccessionElement doAccessionsExist(
		@WebParam(partName = "accession", name = "AccessionElement", targetNamespace = "http://gov/nih/ndar/ws/accession/server/bean/jaxb")
		AccessionElement accession
	);
}
