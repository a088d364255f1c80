package gov.nih.ndar.ws.datamanager.client;

import gov.nih.ndar.model.AmazonFederatedCredentials;
import gov.nih.ndar.ws.datamanager.server.bean.IDataManagerFactory;
import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;
import gov.nih.ndar.ws.datamanager.server.bean.IUserQueue;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.DataManagerFactory;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.QueryPackageFileElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserElement;

import java.util.List;

/**
 * Client wrapper that holds the SOAP proxy of the data manager service and the factory used to
 * build request objects.
 */
public class DataManagerProvider {
	protected DataManagerClient dataManagerClient;
	protected IDataManagerFactory oFactory;

	public DataManagerProvider (String url) {
		// The WSDL location is static, so it is set before the ports are built.
		DataManagerClientPorts.setURL(url);
		this.dataManagerClient = new DataManagerClientPorts().getDatamanagerservice();

		this.oFactory = new DataManagerFactory();
	}

	public static DataManagerProvider getProvider (String url) {
		return new DataManagerProvider(url);
	}

	/**
	 * Use return value to get factory to create objects for method calls.
	 */
	public IDataManagerFactory getFactory () {
		return this.oFactory;
	}

	private UserElement wrap (IUser user) {
		UserElement ue = this.oFactory.createUserElement();
		ue.setUser(user);
		return ue;
	}

	/**
	 * Answers "true" when the service knows the user's name and password hash, otherwise "false".
	 */
	public String verifyUser (IUser user) {
		return this.dataManagerClient.verifyUser(wrap(user)).getVarification();
	}

	/**
	 * Returns temporary AWS credentials for the user, or an error message inside them.
	 */
	public AmazonFederatedCredentials generateToken (IUser user) {
		return this.dataManagerClient.generateToken(wrap(user));
	}

	/**
	 * Returns the user's download queue together with the user as the service knows it.
	 */
	public IUserQueue getUserQueue (IUser user) {
		return this.dataManagerClient.getUserQueue(wrap(user)).getUserQueue();
	}

	/**
	 * Returns the files of the package; with associated false, only those that are not associated files.
	 */
	public List<IQueryPackageFile> getQueryPackageFiles (long packageId, boolean associated) {
		QueryPackageFileElement qe = this.oFactory.createQueryPackageFileElement();
		qe.setPackageId(packageId);
		qe.setAssociated(associated);
		return this.dataManagerClient.getQueryPackageFiles(qe).getQueryPackageFiles();
	}
}
