// Stands in for the data manager SOAP service that DataManagerProvider (004_bean) calls: login, the
// user's download queue with the user's limit, a package's files and temporary AWS credentials, all
// read from a data folder (datamanager.properties, files under packages/<id>/).
package stubs.datamanager;

import gov.nih.ndar.model.AmazonFederatedCredentials;
import gov.nih.ndar.ws.datamanager.client.DataManagerClient;
import gov.nih.ndar.ws.datamanager.server.bean.IDownloadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IFile;
import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;
import gov.nih.ndar.ws.datamanager.server.bean.IUserQueue;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.DataManagerFactory;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.QueryPackageFileElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.UserQueueElement;
import gov.nih.ndar.ws.datamanager.server.bean.jaxb.VerificationElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;

@WebService(endpointInterface = "gov.nih.ndar.ws.datamanager.client.DataManagerClient",
            targetNamespace = "http://datamanagerservice", serviceName = "datamanagerservicePorts",
            portName = "datamanagerservice")
public class DataManagerService implements DataManagerClient {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final DataManagerFactory factory = new DataManagerFactory();
    private final File root;
    private final Properties data = new Properties();
    private int sftpPort;

    /** Reads root/datamanager.properties. */
    public DataManagerService(File root) throws IOException {
        this.root = root;
        try (InputStream in = new FileInputStream(new File(root, "datamanager.properties"))) {
            data.load(in);
        }
    }

    /** Queue entries point at the SFTP stand-in on this port. */
    public void setSftpPort(int sftpPort) {
        this.sftpPort = sftpPort;
    }

    public String get(String key) {
        return data.getProperty(key, "").trim();
    }

    private boolean valid(IUser user) {
        String hash = get("user." + user.getName() + ".password");
        return !hash.isEmpty() && hash.equalsIgnoreCase(user.getPassword());
    }

    private IUser known(UserElement element) {
        IUser user = element.getUser();
        if (user == null || !valid(user)) {
            throw new WebServiceException("invalid username or password");
        }
        return user;
    }

    private File packageDir(long packageId) {
        return new File(root, "packages/" + packageId);
    }

    private List<Path> files(long packageId) {
        Path dir = packageDir(packageId).toPath();
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> walk = Files.walk(dir)) {
            return walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (IOException ex) {
            throw new WebServiceException(ex);
        }
    }

    @Override
    public VerificationElement verifyUser(UserElement user) {
        VerificationElement v = factory.createVerificationElement();
        v.setVarification(String.valueOf(user.getUser() != null && valid(user.getUser())));
        return v;
    }

    @Override
    public UserQueueElement getUserQueue(UserElement element) {
        IUser login = known(element);
        String prefix = "user." + login.getName() + ".";
        IUser user = factory.createUser(login.getName(), login.getPassword());
        user.setThreshold(Long.parseLong(get(prefix + "limit")));

        IUserQueue queue = factory.createUserQueue();
        queue.setUser(user);
        queue.setIsPrototype(Boolean.parseBoolean(get(prefix + "s3")));
        for (String id : get(prefix + "queue").split("\\s*,\\s*")) {
            if (id.isEmpty()) {
                continue;
            }
            long packageId = Long.parseLong(id);
            long size = 0;
            for (Path p : files(packageId)) {
                size += p.toFile().length();
            }
            File dir = packageDir(packageId);

            IFile file = factory.createFileObject();
            file.setId(packageId);
            file.setFileName(get("package." + id + ".name"));
            file.setDescription(get("package." + id + ".description"));
            file.setStatus(Integer.parseInt(get("package." + id + ".status")));
            file.setFileSize(size);

            IDownloadQueueObject d = factory.createDownloadQueueObject();
            d.setFile(file);
            d.setFilePath("/packages/" + id);
            d.setSftpSite(1);
            d.setHost("127.0.0.1");
            d.setPort(String.valueOf(sftpPort));
            d.setSftpUser(get("sftp.user"));
            d.setSftpPassword(get("sftp.password"));
            d.setDownloadable(true);
            d.setIsPackage(true);
            d.setCreatedDate(new Date(dir.isDirectory() ? dir.lastModified() : System.currentTimeMillis()));
            d.setHasAssociated(false);
            queue.getDownload().add(d);
        }

        UserQueueElement e = factory.createUserQueueElement();
        e.setUserQueue(queue);
        return e;
    }

    /** Lists packages/<id>/ under the data folder; the path serves both SFTP and S3 (bucket "packages"). */
    @Override
    public QueryPackageFileElement getQueryPackageFiles(QueryPackageFileElement request) {
        QueryPackageFileElement e = factory.createQueryPackageFileElement();
        e.setPackageId(request.getPackageId());
        e.setAssociated(request.isAssociated());
        Path base = packageDir(request.getPackageId()).toPath();
        long id = request.getPackageId() * 1000;
        for (Path p : files(request.getPackageId())) {
            String alias = base.relativize(p).toString().replace(File.separatorChar, '/');
            IQueryPackageFile f = factory.createQueryPackageFile(++id);
            f.setPackageId(request.getPackageId());
            f.setPath("/packages/" + request.getPackageId() + "/" + alias);
            f.setAlias(alias);
            f.setSftpSiteId(1);
            f.setFileSize(p.toFile().length());
            f.setIsAssociated(false);
            e.getQueryPackageFiles().add(f);
        }
        return e;
    }

    private static String random(int length, String alphabet) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return s.toString();
    }

    /** New keys on every call, valid for an hour; a bad login gets an error message instead. */
    @Override
    public AmazonFederatedCredentials generateToken(UserElement user) {
        AmazonFederatedCredentials c = new AmazonFederatedCredentials();
        if (user.getUser() == null || !valid(user.getUser())) {
            c.setErrorMessage("invalid username or password");
            return c;
        }
        String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String any = upper + "abcdefghijklmnopqrstuvwxyz0123456789+/";
        // These are random strings that only have the shape of temporary AWS credentials (an
        // "ASIA"-prefixed 20-character access key id and a 40-character secret). AWS itself does
        // not accept them, unlike credentials issued for real.
        c.setAccessKey("ASIA" + random(16, upper));
        c.setSecretKey(random(40, any));
        c.setSessionToken(random(120, any));
        c.setExpirationDate(new Date(System.currentTimeMillis() + 3600 * 1000L));
        return c;
    }
}
