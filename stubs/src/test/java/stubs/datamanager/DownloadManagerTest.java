package stubs.datamanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The download manager's jar run as a user runs it (help, a package download, temporary keys),
 * in its own JVM and working folder, against the data manager, SFTP and S3 stand-ins over the sample data folder.
 */
public class DownloadManagerTest {
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();
    private static final File SAMPLE = new File("sample");
    private static final File JAR = new File("../002_tools/target/downloadmanager.jar");
    private static File client;
    private static StandIns standIns;

    @BeforeClass
    public static void start() throws Exception {
        assertTrue("build 002_tools first: " + JAR, JAR.isFile());
        client = TMP.newFolder("client");
        standIns = new StandIns(SAMPLE, client, 0, 0, 443);
    }

    @AfterClass
    public static void stop() throws Exception {
        standIns.stop();
    }

    /** Runs the jar in dir with input on stdin; gives "exit=<code>" and then stdout and stderr. */
    private static String run(File dir, String input, String... args) throws Exception {
        Files.write(new File(dir, "downloadmanager.properties").toPath(),
                    ("datamanager_url=" + standIns.url + "\n").getBytes(StandardCharsets.UTF_8));
        List<String> command = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Duser.home=" + new File(client, "home"), "-Djdk.net.hosts.file=" + new File(client, "hosts"),
            "-Djavax.net.ssl.trustStore=" + new File(client, "s3.p12"),
            "-Djavax.net.ssl.trustStorePassword=" + S3Server.PASSWORD, "-jar", JAR.getAbsolutePath()));
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream s = p.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = s.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        assertTrue("program still running", p.waitFor(60, TimeUnit.SECONDS));
        return "exit=" + p.exitValue() + "\n" + out.toString("UTF-8");
    }

    private static void download(String user, String password) throws Exception {
        File dir = TMP.newFolder();
        String out = run(dir, "", "-u", user, "-p", password, "1001");
        assertTrue(out, out.startsWith("exit=0") && out.contains("File Count - 2") && out.contains("] 100%")
                   && !out.contains("could not be retrieved"));
        Path base = new File(SAMPLE, "packages/1001").toPath();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(base)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        assertTrue(files.size() >= 2);
        for (Path f : files) {
            assertArrayEquals(f.toString(), Files.readAllBytes(f),
                              Files.readAllBytes(dir.toPath().resolve(base.relativize(f).toString())));
        }
    }

    @Test
    public void help() throws Exception {
        String out = run(TMP.newFolder(), "", "-h");
        assertTrue(out, out.startsWith("exit=0") && out.contains("Usage: java -jar downloadmanager.jar [options] [packageId]")
                   && out.contains("--generate"));
    }

    /** alice's queue sends her over SFTP, her password checked by its SHA-256 hash. */
    @Test
    public void downloadOverSftp() throws Exception {
        download("alice", "alice-pass");
    }

    /** bob's queue is a prototype queue, so S3 with temporary keys; his password is known by its SHA-1 hash. */
    @Test
    public void downloadOverS3() throws Exception {
        Assume.assumeTrue("the S3 stand-in needs port 443", standIns.s3 != null);
        download("bob", "bob-pass");
    }

    @Test
    public void errorPaths() throws Exception {
        String out = run(TMP.newFolder(), "", "-u", "alice", "-p", "wrong", "1001");
        assertTrue(out, out.startsWith("exit=255") && out.contains("invalid username or password"));
        out = run(TMP.newFolder(), "", "-u", "alice", "-p", "alice-pass", "9999");
        assertTrue(out, out.startsWith("exit=255") && out.contains("unable to find a package with the specified id - 9999"));
        out = run(TMP.newFolder(), "", "-u", "alice", "-p", "alice-pass", "1002");
        assertTrue(out, out.startsWith("exit=255") && out.contains("invalid package state - Creating Package"));
    }

    /** Keys printed, with the credentials piped to both prompts, and keys written to a file. */
    @Test
    public void generateKeys() throws Exception {
        String out = run(TMP.newFolder(), "alice\nalice-pass\n", "-g");
        assertTrue(out, out.startsWith("exit=0") && out.contains("accessKey=ASIA") && out.contains("secretKey=")
                   && out.contains("sessionToken=") && out.contains("expirationDate="));
        File dir = TMP.newFolder();
        out = run(dir, "", "-g", "keys.txt", "-u", "bob", "-p", "bob-pass");
        String keys = new String(Files.readAllBytes(new File(dir, "keys.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(out + keys, out.startsWith("exit=0") && !out.contains("accessKey=")
                   && keys.matches("(?s)accessKey=ASIA\\w{16}\nsecretKey=\\S{40}\nsessionToken=\\S+\nexpirationDate=.+\n"));
    }
}
