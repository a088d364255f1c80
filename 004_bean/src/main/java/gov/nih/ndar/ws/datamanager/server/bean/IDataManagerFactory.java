/*
 * Factory contract for the data manager's bean types. Each no-argument method is inherited by
 * DataManagerFactory from JaxDataManagerFactory, which simply calls the class's constructor, so
 * the object comes back empty. Three methods return interfaces rather than concrete JAXB classes.
 * Two of those take arguments that DataManagerFactory copies onto the fresh object.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

import gov.nih.ndar.ws.datamanager.server.bean.jaxb.Collection;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.CollectionElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.DownloadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.Experiment;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.ExperimentElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.FileObject;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.QueryPackageFileElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.Submission;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.SubmissionElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UploadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.User;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserNameElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserQueue;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserQueueElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.VerificationElement;

public interface IDataManagerFactory {
	public FileObject createFileObject();
	public SubmissionElement createSubmissionElement();
	public DownloadQueueObject createDownloadQueueObject();
	public Submission createSubmission();
	public UserQueueElement createUserQueueElement();
	public UserNameElement createUserNameElement();
	public Collection createCollection();
	public UserQueue createUserQueue();
	public CollectionElement createCollectionElement();
	public VerificationElement createVerificationElement();
	public UploadQueueObject createUploadQueueObject();
	public User createUser();
	public UserElement createUserElement();
	public Experiment createExperiment();
	/**
	 * Implemented as createExperiment() followed by setId(id); every other field keeps its
	 * default.
	 */
	public IExperiment createExperiment(long id);
	public ExperimentElement createExperimentElement();
	/**
	 * Implemented by creating an empty User and then setting its name and password; no other
	 * setter is called.
	 */
	public IUser createUser(String username, String password);

	/**
	 * JaxDataManagerFactory's version returns the concrete QueryPackageFile, but this contract
	 * only promises IQueryPackageFile.
	 */
	public IQueryPackageFile createQueryPackageFile();
	public QueryPackageFileElement createQueryPackageFileElement();


}
