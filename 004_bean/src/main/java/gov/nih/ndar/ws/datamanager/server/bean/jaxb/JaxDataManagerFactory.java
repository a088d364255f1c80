package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the gov.nih.ndar.ws.datamanager.server.bean.jaxb package.
 * <p/>
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class JaxDataManagerFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * gov.nih.ndar.ws.datamanager.server.bean.jaxb
     */
    protected JaxDataManagerFactory() {
    }

    /**
     * Create an instance of {@link UserElement }
     */
    public UserElement createUserElement() {
        // Every factory method here returns a new, unshared instance. Nothing is cached, so two
        // calls never give the same object. The @XmlRegistry annotation lets JAXB find these
        // methods. The constructor is protected, so only subclasses such as DataManagerFactory, or
        // classes in this package, can create the factory.
        return new UserElement();
    }

    /**
     * Create an instance of {@link CollectionElement }}
     */
    public CollectionElement createCollectionElement() {
        // The new element's list stays null until getCollection is first called.
        return new CollectionElement();
    }


    /**
     * Create an instance of {@link Submission }
     */
    public Submission createSubmission() {
        return new Submission();
    }

    /**
     * Create an instance of {@link UploadQueueObject }}
     */
    public UploadQueueObject createUploadQueueObject() {
        return new UploadQueueObject();
    }

    /**
     * Create an instance of {@link DownloadQueueObject }
     */
    public DownloadQueueObject createDownloadQueueObject() {
        return new DownloadQueueObject();
    }

    /**
     * Create an instance of {@link UserNameElement }
     */
    public UserNameElement createUserNameElement() {
        return new UserNameElement();
    }

    /**
     * Create an instance of {@link Collection }
     */
    public Collection createCollection() {
        return new Collection();
    }

    /**
     * Create an instance of {@link User }
     */
    public User createUser() {
        // This also serves createUser() in IDataManagerFactory and is the starting point for
        // createUser(String, String).
        return new User();
    }

    /**
     * Create an instance of {@link VerificationElement }
     */
    public VerificationElement createVerificationElement() {
        return new VerificationElement();
    }

    /**
     * Create an instance of {@link UserQueueElement }
     */
    public UserQueueElement createUserQueueElement() {
        return new UserQueueElement();
    }

    /**
     * Create an instance of {@link FileObject }
     */
    public FileObject createFileObject() {
        return new FileObject();
    }

    /**
     * Create an instance of {@link SubmissionElement }
     */
    public SubmissionElement createSubmissionElement() {
        return new SubmissionElement();
    }

    /**
     * Create an instance of {@link UserQueue }}
     */
    public UserQueue createUserQueue() {
        return new UserQueue();
    }

    /**
     * Create an instance of {@link Experiment }}
     */
    public Experiment createExperiment() {
        // Returns the concrete class. DataManagerFactory.createExperiment(long) builds on this and
        // then sets the id.
        return new Experiment();
    }

    /**
     * Create an instance of {@link QueryPackageFile }
     */
    public QueryPackageFile createQueryPackageFile() {
        // The concrete return type satisfies the IQueryPackageFile createQueryPackageFile()
        // declared in IDataManagerFactory.
        return new QueryPackageFile();
    }

    /**
     * Create an instance of {@link ExperimentElement }}
     */
    public ExperimentElement createExperimentElement() {
        return new ExperimentElement();
    }

    /**
     * Create an instance of {@link QueryPackageFileElement }
     */
    public QueryPackageFileElement createQueryPackageFileElement() {
        return new QueryPackageFileElement();
    }

}
