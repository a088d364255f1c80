/*
 * Completes IDataManagerFactory. It inherits the no-argument create methods from
 * JaxDataManagerFactory and adds overloads that create an object and then set its id or its
 * credentials.
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IDataManagerFactory;
import gov.nih.ndar.ws.datamanager.server.bean.IExperiment;
import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;

/**
 * Its implicit constructor is public, unlike the protected one in JaxDataManagerFactory.
 */
public class DataManagerFactory extends JaxDataManagerFactory implements
		IDataManagerFactory {

	@Override
	public IUser createUser(String username, String password) {
		IUser user = createUser();
		user.setName(username);
		user.setPassword(password);
		return user;
	}

	@Override
	public IExperiment createExperiment(long id) {
		IExperiment e = createExperiment();
		e.setId(id);
		return e;

	}

	/**
	 * Not declared in IDataManagerFactory, so callers need the concrete type to reach it; it
	 * delegates to the inherited no-argument version, then sets the id.
	 */
	public IQueryPackageFile createQueryPackageFile(long id){
		IQueryPackageFile q = this.createQueryPackageFile();
		q.setId(id);
		return q;
	}
}
