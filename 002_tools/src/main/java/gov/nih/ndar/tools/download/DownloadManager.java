/*
 * Runs a command-line client that prints a bundled notice, authenticates against a data manager
 * service, and then either downloads one package into the working directory or prints temporary
 * federated access keys. main parses options with jopt-simple and asks for any missing username or
 * password on the console or standard input. It reads the service URL from a properties file in
 * the working directory, then builds and verifies a user before dispatching to generate or
 * download. download drives a DownloadManagerController over a FileTransferTableModel, checks
 * package status, download limit and free disk space, then polls the row once per second to redraw
 * a text progress bar. Every failure surfaces as an exception caught in main, which prints its
 * message and exits with status -1.
 */
package gov.nih.ndar.tools.download;

import gov.nih.ndar.DataTransferConstants;
import gov.nih.ndar.model.AmazonFederatedCredentials;
import gov.nih.ndar.tools.text.ByteFormat;
import gov.nih.ndar.util.Util;
import gov.nih.ndar.ws.datamanager.client.DataManagerProvider;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import joptsimple.OptionParser;
import joptsimple.OptionSet;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.FilenameUtils;

/**
 * Command line file downloader.
 *
 */
public class DownloadManager
{
    /**
     * The name is relative, so the FileInputStream in load resolves it against the process's
     * working directory.
     */
    private static final String PROPERTIES_FILE = "downloadmanager.properties";
    private static final String NDAR_EMAIL = "helpdesk@support.example";
    /**
     * Classpath resource path that writeContents prints before any prompting or network call.
     */
    private static final String NOTICE_RESOURCE = "gov/nih/ndar/tools/download/warning.txt";
    /**
     * Number of character cells between the progress bar brackets; printProgress scales each
     * progress fraction by it.
     */
    private static final int PROGRESS_BAR_WIDTH = 40;

    /**
     * Copies a classpath resource to the stream line by line and then prints one blank line; a
     * missing resource raises FileNotFoundException, which main reports like any other error.
     */
    private static void writeContents(PrintStream stream, String filename) throws IOException {
        BufferedReader reader = null;

        try {
            InputStream source = DownloadManager.class.getClassLoader().getResourceAsStream(filename);

            if (source == null) {
                throw new FileNotFoundException(String.format("file not found - %s", filename));
            }

            // Decodes the resource with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(source));

            String line = null;

            while ((line = reader.readLine()) != null) {
                stream.println(line);
            }

            stream.println();
        }
        finally {
            // Closing the reader also closes the underlying resource stream.
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Loads a properties file from the given path; if the file is absent, the FileInputStream
     * constructor throws FileNotFoundException before any Properties object exists.
     */
    private static Properties load(String filename) throws IOException {
        InputStream stream = null;

        try {
            stream = new FileInputStream(filename);

            Properties properties = new Properties();
            properties.load(stream);

            return properties;
        }
        finally {
            if (stream != null) {
                Util.close(stream);
            }
        }
    }

    /**
     * Fetches a required property and treats both a missing key and an empty value as an
     * IllegalArgumentException, so callers never receive null or an empty string.
     */
    private static String get(Properties properties, String key) {
        String value = properties.getProperty(key);

        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.format("invalid key specified - %s", key));
        }

        return value;
    }

    /**
     * Converts the package id text to a long; "42" gives 42, while "abc" becomes an
     * IllegalArgumentException reading "invalid package id - abc".
     */
    private static long parsePackageId(String text) {
        try {
            return Long.parseLong(text);
        }
        catch (NumberFormatException ex) {
            throw new IllegalArgumentException(String.format("invalid package id - %s", text));
        }
    }

    // One reader serves every prompt; a reader per prompt buffers away the next prompt's line.
    private static BufferedReader inputReader;

    /**
     * Prints the prompt and reads one line through the shared reader. The input argument only
     * matters on the first call, when the reader is created. readLine yields null once the input
     * is exhausted.
     */
    private static String read(InputStream input, PrintStream output, String prompt) throws IOException {
        if (inputReader == null) {
            inputReader = new BufferedReader(new InputStreamReader(input));
        }
        output.print(String.format("%s: ", prompt));

        return inputReader.readLine();
    }

    /**
     * Prefers the system Console when one is attached; when output is redirected, System.console()
     * is null and the prompt falls back to standard input and output.
     */
    private static String read(String prompt) throws IOException {
        Console console = System.console();

        if (console == null) {
            return read(System.in, System.out, prompt);
        }

        return console.readLine("%s: ", prompt);
    }

    /**
     * Uses the same fallback as read(String); with a Console the password is read without echo,
     * but without one it is read as ordinary visible text.
     */
    private static String password(String prompt) throws IOException {
        Console console = System.console();

        if (console == null) {
            return read(System.in, System.out, prompt);
        }

        return new String(console.readPassword("%s: ", prompt));
    }

    /**
     * Wraps any provider lookup failure in a RuntimeException that names the URL, so main's
     * message shows which service could not be reached.
     */
    private static DataManagerProvider getProvider(String url) {
        try {
            return DataManagerProvider.getProvider(url);
        }
        catch (Exception ex) {
            throw new RuntimeException(String.format("unable to access data manager - %s", url), ex);
        }
    }

    /**
     * Lowercases the username and sends the hex-encoded SHA-256 digest of the password for
     * verification. If that succeeds, it builds a fresh user with the same digest. Otherwise it
     * returns a user carrying the hex SHA-1 digest, and main's isValid call decides whether that
     * form is accepted. Password bytes come from the platform default charset.
     */
    private static IUser getUser(DataManagerProvider provider, String username, String password)
        throws NoSuchAlgorithmException
    {
        if (provider.verifyUser(provider.getFactory().createUser(username.toLowerCase(),
                                                                 new String(new Hex().encode(
                                                                     MessageDigest.getInstance("SHA-256").digest(password.getBytes())),
                                                                            Charset.forName("UTF-8")))).equalsIgnoreCase("true")) {
            return provider.getFactory().createUser(username.toLowerCase(),
                                                    new String(new Hex().encode(
                                                        MessageDigest.getInstance("SHA-256").digest(password.getBytes())), Charset.forName("UTF-8")));
        }
        else {
            return provider.getFactory().createUser(username.toLowerCase(),
                                                    new String(new Hex().encode(
                                                        MessageDigest.getInstance("SHA-1").digest(password.getBytes())), Charset.forName("UTF-8")));
        }
    }

    /**
     * Treats the service reply as a boolean string compared case-insensitively, so "TRUE" and
     * "true" both pass and any other text fails.
     */
    private static boolean isValid(DataManagerProvider provider, IUser user) {
        String result = provider.verifyUser(user);

        return result.equalsIgnoreCase("true");
    }

    /**
     * Scans linearly for the row whose id equals packageId and returns -1 when no row matches,
     * which download turns into an error.
     */
    private static int indexOf(FileTransferTableModel model, long packageId) {
        int count = model.getRowCount();

        for (int index = 0; index < count; ++index) {
            if (model.get(index).getId() == packageId) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Only these five states may start a download; download rejects any other status and reports
     * its display string.
     */
    private static boolean hasValidStatus(FileTransferTableRow row) {
        int status = row.getStatus();

        return status == DataTransferConstants.READY ||
               status == DataTransferConstants.STOP ||
               status == DataTransferConstants.DOWNLOAD_INCOMPLETE ||
               status == DataTransferConstants.DOWNLOAD_ERROR ||
               status == DataTransferConstants.COMPLETE;
    }

    /**
     * File.getFreeSpace returns 0 when the path does not name a partition, so such a path fails
     * download's disk-space check for any non-empty package.
     */
    private static long freespace(String filepath) {
        return new File(filepath).getFreeSpace();
    }

    /**
     * Draws one bar line and returns its length without padding. For example, progress 0.5 gives
     * 20 '=' then 20 spaces and "50%". It pads with spaces up to charCount so that a shorter line
     * fully covers a longer one left by the previous call.
     */
    private static int printProgress(PrintStream output, String byteCount, float progress, int charCount) {
        StringBuilder line = new StringBuilder();

        line.append("Progress - [");

        int count = ((int)(progress * PROGRESS_BAR_WIDTH));

        for (int index = 0; index < count; ++index) {
            line.append("=");
        }

        for (int index = count; index < PROGRESS_BAR_WIDTH; ++index) {
            line.append(" ");
        }

        line.append(String.format("] %d%% (%s)", (int)(progress * 100), byteCount));

        output.print(line);

        int length = line.length();

        // Pads only when the previous widest line was longer; a zero or negative difference prints
        // nothing.
        for (int index = 0; index < charCount - length; ++index) {
            output.print(" ");
        }

        // Returns the cursor to the line start so the next call redraws in place.
        output.print("\r");

        return line.length();
    }

    /**
     * Requests federated credentials and prints them as four key=value lines, either to the file
     * named by the optional -g argument or to standard output.
     */
    private static void generate(OptionSet options, DataManagerProvider provider, IUser user) throws IOException {
        PrintStream output = null;
        boolean hasArgument = options.hasArgument("generate");

        try {
            if (hasArgument) {
                // new PrintStream(File) creates or truncates the file immediately, before the
                // token is requested.
                output = new PrintStream(new File(options.valueOf("generate").toString()));
            }
            else {
                output = System.out;
            }

            AmazonFederatedCredentials credentials = provider.generateToken(user);

            if (credentials.hasError()) {
                throw new RuntimeException(credentials.getErrorMessage());
            }

            output.println(String.format("accessKey=%s", credentials.getAccessKey()));
            output.println(String.format("secretKey=%s", credentials.getSecretKey()));
            output.println(String.format("sessionToken=%s", credentials.getSessionToken()));
            output.println(String.format("expirationDate=%s", credentials.getExpirationDate()));
        }
        finally {
            // Flushes in both cases but closes only a file stream, so System.out stays open for
            // main's later error output.
            if (output != null) {
                output.flush();

                if (hasArgument) {
                    output.close();
                }
            }
        }
    }

    /**
     * Loads the package list and finds the requested package. It refuses to start unless the
     * package status, the user's limit and local disk space allow it, then starts the transfer and
     * blocks until the controller reports completion.
     */
    private static void download(DataManagerProvider provider, IUser user, Long packageId) throws IOException {
        DownloadManagerController controller = new DownloadManagerController(provider, user);
        FileTransferTableModel model = new FileTransferTableModel();
        // These two controller calls fill the model, and they must run before indexOf searches it.
        controller.refresh(model);
        controller.restore(model);

        int index = indexOf(model, packageId);

        if (index < 0) {
            throw new IllegalArgumentException(String.format("unable to find a package with the specified id - %d", packageId));
        }

        FileTransferTableRow row = model.get(index);

        if (!hasValidStatus(row)) {
            throw new RuntimeException(String.format("invalid package state - %s",
                                                     DataTransferConstants.DM_STATUS_STRINGS[row.getStatus()]));
        }

        // A negative threshold means the limit could not be fetched. Since fileSize is never
        // negative, the check below then always fails, and the message is swapped to say so; for
        // example, a threshold of -1 with a 0-byte package still throws.
        long threshold = controller.threshold();

        if (row.fileSize() > threshold) {
            String msg = "the specified package exceeds your download limit";

            if (threshold < 0) {
                msg = "unable to retrieve the user's download limit";
            }

            throw new RuntimeException(msg);
        }

        // Files go to the process's working directory, and free space is measured on that same
        // path.
        String dest = System.getProperty("user.dir");
        ByteFormat format = new ByteFormat();
        long freespace = freespace(dest);

        if (row.fileSize() > freespace) {
            String message =
                String.format("not enough free disk space available on partition - %s\n\t%s free, %s required",
                              FilenameUtils.getPrefix(dest), format.format(freespace), format.format(row.fileSize()));

            throw new IOException(message);
        }


        // Starts the transfer; the loop below polls the row for progress instead of waiting on the
        // controller.
        controller.download(model, index, dest);

        System.out.println(String.format("Package ID - %d", packageId));
        System.out.println(String.format("File Count - %d", row.size()));
        System.out.println(String.format("File Size - %s", format.format(row.fileSize())));

        // Tracks the widest progress line printed so far and passes it back in, so each redraw
        // pads over leftover characters.
        int maxChars = 0;

        while (!controller.complete(model, index)) {
            try {
                maxChars = Math.max(maxChars,
                                    printProgress(System.out, format.format(row.byteCount()), row.getProgress(), maxChars));
                // Redraws once per second; an interrupt only ends the sleep early, and the loop
                // keeps polling.
                Thread.sleep(1000);
            }
            catch (InterruptedException ex) {
            }
        }

        // Draws once more after completion, because the loop exits without showing the end state.
        printProgress(System.out, format.format(row.byteCount()), row.getProgress(), maxChars);
        System.out.println();

        // The row's failed count includes both files that failed to transfer and files whose
        // post-download write failed.
        if (row.failedCount() > 0) {
            System.out.println(String.format("One or more files could not be retrieved.  If the problem persists contact NDAR help (%s)",
                                NDAR_EMAIL));
        }

        controller.exit(model);
    }

    /**
     * Prints usage text: a header, jopt-simple's generated option table, then worked examples.
     */
    private static void help(PrintStream stream, OptionParser parser) throws IOException {
        stream.println("This application allows you to download one or more files from NDAR");
        stream.println("Usage: java -jar downloadmanager.jar [options] [packageId]");
        stream.println();

        parser.printHelpOn(stream);

        stream.println();
        stream.println("Examples:");
        stream.println("--------");
        stream.println("Download Package: java -jar downloadmanager.jar packageId");
        stream.println("\twhere packageId is the id of the package you wish to download.");

        stream.println();
        stream.println("Generate AWS access keys: java -jar downloadmanager -g [filename]");
        stream.println("\tThis command will output temporary AWS access keys to ");
        stream.println("\tthe screen.  If the optional filename argument is present, ");
        stream.println("\tthen the output will be redirected to the given file");

        stream.println();
        stream.println("You can also specify your NDAR credentials on the command line by");
        stream.println("using the -u (--username) and -p (--password) options");
        stream.println("\tjava -jar downloadmanager.jar -u username -p password packageId");
        stream.println("\tjava -jar downloadmanager.jar -g [filename] -u username -p password");
    }

    public static void main( String[] args )
    {
        try {
            OptionParser parser = new OptionParser();
            parser.acceptsAll(Arrays.asList("u", "username"), "NDAR username").withRequiredArg().describedAs("username");
            parser.acceptsAll(Arrays.asList("p", "password"), "NDAR password").withRequiredArg().describedAs("password");
            // -g takes an optional argument, so generate checks hasArgument before using the value
            // as a file name.
            parser.acceptsAll(Arrays.asList("g", "generate"), "Generate AWS access keys").withOptionalArg().describedAs("filename");
            parser.acceptsAll(Arrays.asList("h", "help"), "Display this help message");

            OptionSet options = parser.parse(args);

            boolean generate = options.has("generate");
            boolean help = options.has("help");
            // Any run without -g or -h is a download. Help is shown only when neither generate nor
            // download is set, so -g wins over -h; for example, "-g -h" prints keys and skips
            // help.
            boolean download = !generate && !help;

            if (!generate && !download) {
                help(System.out, parser);
            }
            else {
                // The notice is printed before any prompt or network call.
                writeContents(System.out, NOTICE_RESOURCE);

                String username = "";
                String password = "";
                long packageId = -1;

                if (options.has("username")) {
                    username = options.valueOf("username").toString();
                }

                if (options.has("password")) {
                    password = options.valueOf("password").toString();
                }

                // The package id is parsed before prompting, so a missing or non-numeric id fails
                // without asking for credentials.
                if (download) {
                    List<String> nonArgs = options.nonOptionArguments();

                    if (nonArgs.isEmpty()) {
                        throw new IllegalArgumentException("missing required argument - package id");
                    }

                    packageId = parsePackageId(Util.first(nonArgs));
                }

                // Prompts only for the missing values, then prints a blank line to separate the
                // prompts from later output.
                if (username.isEmpty() || password.isEmpty()) {
                    if (username.isEmpty()) {
                        username = read("Username");
                    }

                    if (password.isEmpty()) {
                        password = password("Password");
                    }

                    System.out.println();
                }

                // The service URL is read only after credentials are gathered, so a missing
                // properties file is reported after the prompts.
                Properties properties = load(PROPERTIES_FILE);
                String datamanager = get(properties, "datamanager_url");
                DataManagerProvider provider = getProvider(datamanager);
                IUser user = getUser(provider, username, password);

                // Checks the user returned by getUser again; on the SHA-1 fallback path this is
                // the only verification of that digest.
                if (!isValid(provider, user)) {
                    throw new IllegalArgumentException("invalid username or password");
                }

                if (generate) {
                    generate(options, provider, user);
                }
                else {
                    download(provider, user, packageId);
                }
            }
        }
        catch (Exception ex) {
            // Every exception ends here, including argument and parse errors: its message goes to
            // standard error with a usage hint, and the JVM exits with status -1.
            System.err.println(ex.getMessage());
            System.err.println();
            System.err.println("Type 'java -jar downloadmanager.jar -h' for usage");
            System.exit(-1);
        }
    }
}
