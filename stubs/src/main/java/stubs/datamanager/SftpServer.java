// Stands in for the SFTP host named by the data manager's download queue entries (read by
// FileTransferService over JSch): password login, files rooted at the data folder.
package stubs.datamanager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

public final class SftpServer {
    private SftpServer() {
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port) with a new host key, and writes that
     * key to home/.ssh/known_hosts, which the client reads when run with -Duser.home=home.
     */
    public static SshServer start(File root, int port, String user, String password, File home)
        throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair key = generator.generateKeyPair();

        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(port);
        sshd.setKeyPairProvider(KeyPairProvider.wrap(key));
        sshd.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root.getCanonicalFile().toPath()));
        sshd.start();

        File knownHosts = new File(home, ".ssh/known_hosts");
        knownHosts.getParentFile().mkdirs();
        String line = String.format("[127.0.0.1]:%d %s%n", sshd.getPort(), PublicKeyEntry.toString(key.getPublic()));
        Files.write(knownHosts.toPath(), line.getBytes(StandardCharsets.US_ASCII));
        return sshd;
    }
}
