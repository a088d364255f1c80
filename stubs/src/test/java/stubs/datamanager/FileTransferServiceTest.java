package stubs.datamanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.transfers.FileTransferMonitor;
import gov.nih.ndar.transfers.FileTransferService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;

import org.apache.sshd.server.SshServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileTransferService against the SFTP stand-in. */
public class FileTransferServiceTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private static List<QueryPackageFile> file(String path, String alias) {
        QueryPackageFile f = new QueryPackageFile();
        f.setId(1L);
        f.setPath(path);
        f.setAlias(alias);
        return Collections.singletonList(f);
    }

    private static FileTransferMonitor await(FileTransferMonitor m) throws InterruptedException {
        for (int i = 0; i < 600 && m.fileCount() < 1; i++) {
            Thread.sleep(50);
        }
        return m;
    }

    private static FileTransferMonitor get(FileTransferService service, DatafileEndpointInfo endpoint, File dest) {
        FileTransferMonitor m = new FileTransferMonitor();
        service.get(endpoint, file("/up/in.bin", dest.getPath()), m);
        return m;
    }

    private static DatafileEndpointInfo endpoint(SshServer sshd) {
        DatafileEndpointInfo endpoint = new DatafileEndpointInfo();
        endpoint.setHost("127.0.0.1");
        endpoint.setPort(String.valueOf(sshd.getPort()));
        endpoint.setUsername("ndar");
        endpoint.setPassword("secret");
        return endpoint;
    }

    @Test
    public void putThenGetStopThenRestart() throws Exception {
        File root = tmp.newFolder("root");
        File local = tmp.newFolder("local");
        File home = tmp.newFolder("home");
        SshServer sshd = SftpServer.start(root, 0, "ndar", "secret", home);
        // Sftp.create reads the stand-in's host key from ${user.home}/.ssh/known_hosts.
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
        try {
            DatafileEndpointInfo endpoint = endpoint(sshd);
            byte[] data = new byte[100000];
            new Random(3).nextBytes(data);
            File in = new File(local, "in.bin");
            Files.write(in.toPath(), data);

            FileTransferService service = new FileTransferService(2, 2);
            FileTransferMonitor put = new FileTransferMonitor();
            service.put(endpoint, file(in.getPath(), "/up/in.bin"), put);
            await(put);
            assertArrayEquals(data, Files.readAllBytes(new File(root, "up/in.bin").toPath()));

            File out = new File(local, "out/out.bin");
            FileTransferMonitor get = await(get(service, endpoint, out));
            assertArrayEquals(data, Files.readAllBytes(out.toPath()));
            assertEquals(data.length, get.byteCount());

            service.stop();
            assertFalse(service.isRunning());
            try {
                get(service, endpoint, out);
                fail("a stopped service took a transfer");
            } catch (RejectedExecutionException expected) {
            }
            service.restart();
            File again = new File(local, "again.bin");
            await(get(service, endpoint, again));
            assertArrayEquals(data, Files.readAllBytes(again.toPath()));
            service.stop();
        } finally {
            System.setProperty("user.home", userHome);
            sshd.stop(true);
        }
    }

    /** One thread, two files: the first one's connection drops mid-file; the second opens a new one. */
    @Test
    public void droppedConnectionNotReused() throws Exception {
        File root = tmp.newFolder("root");
        File local = tmp.newFolder("local");
        File home = tmp.newFolder("home");
        SshServer sshd = SftpServer.start(root, 0, "ndar", "secret", home);
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getPath());
        try {
            DatafileEndpointInfo endpoint = endpoint(sshd);
            byte[] data = new byte[4 << 20];
            new Random(5).nextBytes(data);
            Files.write(new File(root, "big.bin").toPath(), data);

            CountDownLatch reading = new CountDownLatch(1);
            CountDownLatch dropped = new CountDownLatch(1);
            // Holds the first file at its first bytes until the server has closed the connection.
            FileTransferMonitor m = new FileTransferMonitor() {
                @Override
                public boolean count(long count) {
                    if (count > 0 && reading.getCount() > 0) {
                        reading.countDown();
                        try {
                            dropped.await();
                        } catch (InterruptedException ex) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    return super.count(count);
                }
            };
            File first = new File(local, "first.bin");
            File second = new File(local, "second.bin");
            List<QueryPackageFile> files = new ArrayList<>(file("/big.bin", first.getPath()));
            files.addAll(file("/big.bin", second.getPath()));
            FileTransferService service = new FileTransferService(1, 1);
            service.get(endpoint, files, m);
            reading.await();
            sshd.getActiveSessions().forEach(s -> s.close(true));
            dropped.countDown();
            for (int i = 0; i < 600 && m.fileCount() < 2; i++) {
                Thread.sleep(50);
            }
            service.stop();
            assertFalse(first.exists());
            assertTrue(second.exists());
            assertArrayEquals(data, Files.readAllBytes(second.toPath()));
        } finally {
            System.setProperty("user.home", userHome);
            sshd.stop(true);
        }
    }
}
