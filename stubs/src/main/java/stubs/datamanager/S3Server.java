// Stands in for Amazon S3 (GetObject) for the download manager's S3 path: HTTPS on 127.0.0.1
// (443, as the AWS SDK always calls https://<bucket>.s3.amazonaws.com), each top folder of the data
// folder a bucket. Clients map the S3 host names here with -Djdk.net.hosts.file and trust its key.
package stubs.datamanager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Hex;

public final class S3Server {
    public static final String PASSWORD = "changeit";
    private static final String DOMAIN = ".s3.amazonaws.com";

    private S3Server() {
    }

    /**
     * Makes a key with keytool into client/s3.p12 (the clients' trust store), writes client/hosts
     * mapping s3.amazonaws.com and one host per bucket to 127.0.0.1, and starts serving root.
     */
    public static HttpsServer start(File root, int port, File client)
        throws IOException, GeneralSecurityException, InterruptedException {
        client.mkdirs();
        File store = new File(client, "s3.p12");
        store.delete();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "s3", "-keyalg", "RSA", "-keysize", "2048",
                                       "-dname", "CN=s3.amazonaws.com", "-ext", "SAN=dns:s3.amazonaws.com,dns:*" + DOMAIN,
                                       "-validity", "365", "-storetype", "PKCS12", "-keystore", store.getPath(),
                                       "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }

        StringBuilder hosts = new StringBuilder("127.0.0.1 s3.amazonaws.com");
        File[] buckets = root.listFiles(File::isDirectory);
        for (File bucket : buckets == null ? new File[0] : buckets) {
            hosts.append(' ').append(bucket.getName()).append(DOMAIN);
        }
        Files.write(new File(client, "hosts").toPath(), (hosts + "\n").getBytes(StandardCharsets.US_ASCII));

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        return server;
    }

    /** Virtual-host style (bucket.s3.amazonaws.com/key) or path style (s3.amazonaws.com/bucket/key). */
    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            List<String> parts = new ArrayList<>();
            if (host.endsWith(DOMAIN)) {
                parts.add(host.substring(0, host.length() - DOMAIN.length()));
            }
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
            File file = root.getCanonicalFile();
            for (String part : parts) {
                file = new File(file, part);
            }
            file = file.getCanonicalFile();
            boolean inside = file.getPath().startsWith(root.getCanonicalPath() + File.separator);

            // No request signature is checked, unlike S3, which rejects unsigned requests to
            // private buckets.
            exchange.getResponseHeaders().add("x-amz-bucket-region", "us-east-1");
            // A bare existing bucket gets 200 with no body for any method, unlike S3, where GET on
            // a bucket lists its keys.
            if (parts.size() == 1 && file.isDirectory() && inside) {
                // The bucket itself: HEAD is how the SDK asks for its region.
                exchange.sendResponseHeaders(200, -1);
            } else if (!exchange.getRequestMethod().equals("GET") || !file.isFile() || !inside) {
                // A missing bucket, and any method but GET, even HEAD on an existing key, gets
                // NoSuchKey here, unlike S3, which answers HEAD on a key with 200 and a missing
                // bucket with NoSuchBucket.
                byte[] error = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                                + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/xml");
                boolean head = exchange.getRequestMethod().equals("HEAD");
                exchange.sendResponseHeaders(404, head ? -1 : error.length);
                if (!head) {
                    exchange.getResponseBody().write(error);
                }
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                String etag = Hex.encodeHexString(MessageDigest.getInstance("MD5").digest(body));
                exchange.getResponseHeaders().add("ETag", "\"" + etag + "\"");
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                // Range headers are ignored and the whole object sent with 200, unlike S3, which
                // answers a range with 206.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (GeneralSecurityException ex) {
            throw new IOException(ex);
        } finally {
            exchange.close();
        }
    }
}
