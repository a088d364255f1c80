/*
 * Tests the JAXB beans made by DataManagerFactory. One test builds a user queue, marshals it to
 * XML and parses it back, checking that the user and file fields survive. The other builds a
 * submission with a collection, a user, a dataset id and one upload file, then compares toMail
 * with an exact expected text.
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gov.nih.ndar.ws.datamanager.server.bean.ICollection;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class DataManagerBeansTest {

    private final DataManagerFactory factory = new DataManagerFactory();

    @Test
    public void factoryBeanMarshalsAndUnmarshals() throws Exception {
        DownloadQueueObject d = factory.createDownloadQueueObject();
        FileObject file = factory.createFileObject();
        file.setId(1001);
        file.setFileName("package.zip");
        file.setFileSize(2048);
        d.setFile(file);
        d.setSftpPassword("s3cret");
        UserQueue queue = factory.createUserQueue();
        queue.setUser(factory.createUser("alice", "hash"));
        queue.getDownload().add(d);
        UserQueueElement element = factory.createUserQueueElement();
        element.setUserQueue(queue);

        // Building the context from JaxDataManagerFactory gives JAXB every element class that
        // factory names, so the unmarshaller can return a UserQueueElement.
        JAXBContext ctx = JAXBContext.newInstance(JaxDataManagerFactory.class);
        StringWriter xml = new StringWriter();
        ctx.createMarshaller().marshal(element, xml);
        // The assertions below read only the parsed copy, so they see just what survived the XML.
        UserQueueElement back = (UserQueueElement) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        assertEquals("alice", back.getUserQueue().getUser().getName());
        // The password is a marshalled field, so it must come back unchanged, unlike in toString.
        assertEquals("hash", back.getUserQueue().getUser().getPassword());
        assertEquals(2048, back.getUserQueue().getDownload().get(0).getFile().getFileSize());
        assertEquals("package.zip", back.getUserQueue().getDownload().get(0).getFile().getFileName());
        // This checks the original queue, not the parsed one: the download entries' string form
        // must not contain the SFTP password.
        assertFalse(queue.getDownload().toString().contains("s3cret"));
    }

    @Test
    public void submissionMailListsCollectionUserAndFiles() {
        Submission s = factory.createSubmission();
        s.setTitle("Visit 1");
        s.setAbstractField("First visit");
        ICollection c = factory.createCollection();
        c.setId(7);
        c.setTitle("Autism study");
        s.setCollection(c);
        IUser u = factory.createUser("alice", "hash");
        s.setSubmittedBy(u);
        s.setImgDatasetId(42);
        UploadQueueObject up = factory.createUploadQueueObject();
        FileObject f = factory.createFileObject();
        f.setFileName("scan.nii");
        f.setFileSize(10);
        up.setFile(f);
        s.getSubmissionFiles().add(up);

        // Section headers sit at one tab and their items at two, and the text ends with a blank
        // line. The user section shows only "User Name: alice", because User.toMail leaves the
        // password out.
        assertEquals("Submission: \n\tTitle: Visit 1\n\tAbstract: First visit\n"
                + "\tCollection:\n\t\tId: 7\n\t\tTitle: Autism study\n"
                + "\tSubmitted By:\n\t\tUser Name: alice\n"
                + "\tDatasets:\n\t\tIMG: 42\n"
                + "\tFiles:\n\t\tFile Name: scan.nii\n\t\tFile Sise: 10\n\n", s.toMail(""));
    }
}
