package gov.nih.ndar.ws.datamanager.client;

import gov.nih.ndar.model.AmazonFederatedCredentials;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.JaxDataManagerFactory;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.QueryPackageFileElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserQueueElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.VerificationElement;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SOAP endpoint interface of the data manager service. Three operations take the same UserElement,
 * so each operation has its own SOAP action, by which the service tells them apart.
 */
@WebService(targetNamespace = "http://datamanagerservice", name = "datamanagerservice")
@XmlSeeAlso({ JaxDataManagerFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface DataManagerClient {

    // The answer comes back as text inside VerificationElement, not as a boolean, and callers read
    // it through getVarification.
    @WebResult(name = "VerificationElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb", partName = "verification")
    @WebMethod(action = "verifyUser")
    public VerificationElement verifyUser(
        @WebParam(partName = "user", name = "UserElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb")
        UserElement user
    );

    // The reply wraps an IUserQueue that holds the user as the service returns it, together with
    // the download entries.
    @WebResult(name = "UserQueueElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb", partName = "userQueue")
    @WebMethod(action = "getUserQueue")
    public UserQueueElement getUserQueue(
        @WebParam(partName = "user", name = "UserElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb")
        UserElement user
    );

    // The request and the reply share one element type. The caller fills in the package id and the
    // associated flag, then reads the file list from the reply.
    @WebResult(name = "QueryPackageFileElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb", partName = "files")
    @WebMethod(action = "getQueryPackageFiles")
    public QueryPackageFileElement getQueryPackageFiles(
        @WebParam(partName = "files", name = "QueryPackageFileElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb")
        QueryPackageFileElement files
    );

    // The credentials come back as a model bean, not a jaxb element, so a failure can be carried
    // in its error message field instead of a fault.
    @WebResult(name = "AmazonFederatedCredentials", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb", partName = "credentials")
    @WebMethod(action = "generateToken")
    public AmazonFederatedCredentials generateToken(
        @WebParam(partName = "user", name = "UserElement", targetNamespace = "http://gov/nih/ndar/ws/datamanager/server/bean/jaxb")
        UserElement user
    );
}
