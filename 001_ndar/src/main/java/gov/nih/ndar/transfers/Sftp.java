package gov.nih.ndar.transfers;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.util.Util;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers that build password-authenticated JSch sessions and open SFTP and exec channels
 * on them.
 */
public final class Sftp {

    private static final String COLLECTION_TOKEN = "${coll}";
    private static final String SUBMISSION_TOKEN = "${subm}";

    private static final long DIRECTORY_SLEEP_TIME = 5000; // in milliSeconds
    public static final int DEFAULT_SFTP_PORT = 22;

    /**
     * Creates an authenticated SFTP session using the specified host, user,
     * and password credentials. It is most common that the port number used
     * is the default port setting.
     *
     *
     * @param host host location
     * @param port port number being used
     * @param username user authentication
     * @param password password authentication
     * @return SFTP session connection
     * @throws JSchException on error
     */
    public static Session create(String host, String username, String password, int port)
            throws JSchException {

        // Only negative ports are rejected here; any other value is passed to JSch as given.
        if (port < 0) {
            throw new IllegalArgumentException("port < 0");
        }

        // create session
        JSch jsch = new JSch();
        // The host key must already be listed in the user's known_hosts file. With
        // StrictHostKeyChecking set to "yes", an unknown or changed key fails at connect time
        // instead of being added.
        jsch.setKnownHosts(System.getProperty("user.home") + "/.ssh/known_hosts");
        Session session = jsch.getSession(username, host, port);
        session.setConfig("StrictHostKeyChecking", "yes");

        // authenticate
        session.setPassword(password);

        // The session is returned unconnected, so the caller must call connect() before opening
        // channels.
        return session;
    }

    /**
     * Creates an authenticated SFTP session using the specified host, user,
     * and password credentials.
     *
     * @param host host location
     * @param username user authentication
     * @param password password authentication
     * @return SFTP session connection
     * @throws JSchException on error
     */
    public static Session create(String host, String username, String password)
            throws JSchException {
        return create(host, username, password, DEFAULT_SFTP_PORT);
    }

    /**
     * Changes the SFTP session to the specified directory. If the directory
     * cannot be found, the thread pauses (in milliSeconds) before trying
     * once more.
     *
     * @param channel SFTP connecting to work with
     * @param directory path to change to
     * @throws SftpException on error
     */
    public static void cd(ChannelSftp channel, String directory)
            throws SftpException {

        try {
            // A failed cd is retried exactly once, after DIRECTORY_SLEEP_TIME (5 s). An error from
            // the second attempt goes to the caller.
            channel.cd(directory);
        } catch (SftpException ex) {
            // pause to give the remote system a chance to catch up
            System.err.println(String.format("specified directory does not exist - %s", directory));
            // If the pause is interrupted, the interruption is only logged and the retry below
            // still runs.
            try {
                Thread.sleep(DIRECTORY_SLEEP_TIME);
            } catch (InterruptedException e) {
                ex.printStackTrace();
                System.err.println(String.format("unexpected thread interruption - %s", Thread.currentThread().getName()));
            }
            channel.cd(directory);
        }
    }

    /**
     * Executes a user-specified command on a remote host using the provided
     * authenticated session.
     *
     * @param session user-authenticated (via password credentials) session
     * @param command user-specified command to be executed
     * @return error output from the command execution
     * @throws JSchException on error
     */
    public static String exec(Session session, String command) throws JSchException {
        // Only the command's stderr is captured into this buffer; stdout is not collected.
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        ChannelExec channel = null;
        try {
            channel = (ChannelExec) session.openChannel("exec");
            channel.setCommand(command);
            channel.setErrStream(output);
            channel.connect();
            // The command runs until the server closes the channel; disconnecting earlier would cut
            // it and its error output short.
            while (!channel.isClosed()) {
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            // The message carries whatever stderr had been captured when the failure happened.
            throw new JSchException(String.format("unable to execute command - %s cause - %s", command, output.toString()), ex);
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so toString() below still returns the
            // captured text.
            Util.close(output);

            if (channel != null) {
                channel.disconnect();
            }
        }
        return output.toString();
    }

    /**
     * Opens a user-authenticated SFTP connection using supplied authentication
     * credentials:  user and password.
     *
     * @param endpoint authentication credentials
     * @return user-authenticated SFTP connection
     * @throws JSchException on error
     */
    public static ChannelSftp connect(DatafileEndpointInfo endpoint)
            throws JSchException {
        // On any JSchException, the channel and session opened so far are disconnected before
        // rethrowing. On success the returned channel owns the open session; release both with
        // disconnect(ChannelSftp).
        Session session = null;
        try {
            session = Sftp.create(endpoint.getHost(), endpoint.getUsername(), endpoint.getPassword());
            session.connect();

            ChannelSftp channel = null;
            try {
                channel = (ChannelSftp) session.openChannel("sftp");
                channel.connect();
                return channel;
            } catch (JSchException ex) {
                if (channel != null) {
                    channel.disconnect();
                }
                throw ex;
            }
        } catch (JSchException ex) {
            if (session != null) {
                session.disconnect();
            }
            throw ex;
        }
    }

    /**
     * Terminates an authenticated SFTP session.
     *
     * @param channel SFTP connecting to terminate
     */
    public static void disconnect(ChannelSftp channel) {

        // Disconnects the channel and its session. If getSession() throws, the return still runs
        // the finally block, so the channel is disconnected anyway.
        Session session = null;
        try {
            session = channel.getSession();
        } catch (JSchException ex) {
            // the channel's session information is not available
            return;
        } finally {
            if (channel != null) {
                channel.disconnect();
            }
            if (session != null) {
                session.disconnect();
            }
        }
    }
}
