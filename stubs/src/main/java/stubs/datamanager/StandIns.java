// Starts the stand-ins the download manager needs, over one data folder: the data manager service
// (DataManagerService), its SFTP host (SftpServer) and S3 (S3Server). The files the client needs
// (known_hosts under a home folder, a hosts file, the S3 trust store) go to a client folder.
package stubs.datamanager;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.net.InetSocketAddress;

import javax.xml.ws.Endpoint;

import org.apache.sshd.server.SshServer;

public class StandIns {
    public final SshServer sftp;
    public final HttpServer dataManager;
    /** Null when port 443 could not be bound (it needs root, or a lowered unprivileged port start). */
    public final HttpsServer s3;
    public final String url;

    public StandIns(File data, File client, int dataManagerPort, int sftpPort, int s3Port) throws Exception {
        DataManagerService service = new DataManagerService(data);
        sftp = SftpServer.start(data, sftpPort, service.get("sftp.user"), service.get("sftp.password"),
                                new File(client, "home"));
        service.setSftpPort(sftp.getPort());

        dataManager = HttpServer.create(new InetSocketAddress("127.0.0.1", dataManagerPort), 0);
        Endpoint.create(service).publish(dataManager.createContext("/datamanager"));
        dataManager.start();
        url = "http://127.0.0.1:" + dataManager.getAddress().getPort() + "/datamanager?wsdl";

        HttpsServer s = null;
        try {
            s = S3Server.start(data, s3Port, client);
        } catch (java.net.SocketException ex) {
            System.err.println("S3 stand-in not started on port " + s3Port + " - " + ex.getMessage());
        }
        s3 = s;
    }

    public void stop() throws Exception {
        if (s3 != null) {
            s3.stop(0);
        }
        dataManager.stop(0);
        sftp.stop(true);
    }

    /** Arguments: [data folder, default stubs/sample] [client folder, default stubs/target/client]. */
    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/sample");
        File client = new File(args.length > 1 ? args[1] : "stubs/target/client").getAbsoluteFile();
        StandIns s = new StandIns(data, client, 18080, 12222, 443);
        System.out.println("data manager: " + s.url + " (datamanager_url in downloadmanager.properties)");
        System.out.println("sftp: 127.0.0.1:" + s.sftp.getPort() + ", host key in " + client + "/home/.ssh/known_hosts");
        System.out.println("run the download manager with: -Duser.home=" + client + "/home");
        if (s.s3 != null) {
            System.out.println("s3: 127.0.0.1:443; for the S3 path add: -Djdk.net.hosts.file=" + client + "/hosts"
                               + " -Djavax.net.ssl.trustStore=" + client + "/s3.p12 -Djavax.net.ssl.trustStorePassword="
                               + S3Server.PASSWORD);
        }
        System.out.println("Press Ctrl+C to stop.");
        Thread.currentThread().join();
    }
}
