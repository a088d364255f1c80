package gov.nih.ndar.transfers;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;

/**
 * Upload task that first creates the remote destination directories, then copies the file over the
 * assigned channel.
 */
public class SftpUploadRunnable extends FileUploadRunnable
        implements SftpProtocol {

    private final DatafileEndpointInfo endpoint;
    private ChannelSftp channel;

    public SftpUploadRunnable(DatafileEndpointInfo endpoint,
            FileTransferMonitor monitor, QueryPackageFile file) {

        super(monitor, file);

        if (endpoint == null) {
            throw new IllegalArgumentException("endpoint == null");
        }
        this.endpoint = endpoint;
    }

    /**
     * True only if an entry named filename under filepath is a directory or a link. A regular file
     * of that name yields false, so mkdir is then attempted and fails.
     */
    private boolean exists(ChannelSftp channel, String filepath, String filename)
            throws SftpException {

        Vector<?> files = channel.ls(filepath);
        for (Object obj : files) {
            ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) obj;

            if (entry.getFilename().equals(filename)) {
                SftpATTRS attributes = entry.getAttrs();

                if (attributes.isDir() || attributes.isLink()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void mkdir(ChannelSftp channel, String filename)
            throws SftpException {
        try {
            channel.mkdir(filename);
            // One-second pause after each created directory. An interrupt just ends the pause
            // early.
            Thread.sleep(1000); // pause to allow operations to catch up...
        } catch (SftpException ex) {
            // Rethrown as SSH_FX_FAILURE with the path, so the caller sees which level failed.
            throw new SftpException(ChannelSftp.SSH_FX_FAILURE,
                    String.format("unable to create directory path - %s", filename),
                    ex);
        } catch (InterruptedException ex) {
            // allow uninterrupted operation
        }
    }

    private void mkdirs(ChannelSftp channel, String root, String directory)
            throws SftpException {

        // Strips the working directory so only the remaining levels are walked. For example, root
        // "/home/u" and directory "/home/u/a/b/" leave "/a/b/", giving "a" then "b". A relative
        // directory is walked from root, any other absolute directory from "/".
        if (directory.startsWith(root.endsWith("/") ? root : root + "/")) {
            directory = directory.substring(root.length());
        } else if (directory.startsWith("/")) {
            root = "/";
        }

        // StringTokenizer skips empty tokens, so leading, trailing or doubled slashes add no empty
        // level.
        StringTokenizer tokenizer = new StringTokenizer(directory, "/");

        String filepath = root;
        while (tokenizer.hasMoreTokens()) {
            String filename = tokenizer.nextToken();

            if (!exists(channel, filepath, filename)) {
                mkdir(channel,
                        FilenameUtils.separatorsToUnix(
                                FilenameUtils.concat(filepath, filename)));
            }
            // Advances whether or not the level was just created. separatorsToUnix keeps "/" where
            // concat would produce "\" on Windows.
            filepath = FilenameUtils.separatorsToUnix(
                    FilenameUtils.concat(filepath, filename));
        }
    }

    /**
     * Ensures that the remote destination directory exists, creating it
     * recursively if necessary.
     */
    @Override
    void beforeExecute() {

        ChannelSftp channel = getChannel();
        
        String dest = getDestination();

        try {
            // With no channel nothing is created, and put() later fails on the same null check.
            if (channel != null) {
                mkdirs(channel,
                        FilenameUtils.separatorsToUnix(channel.pwd()),
                        FilenameUtils.getFullPath(dest));
            }
        } catch (SftpException ex) {
            // Recorded instead of thrown because beforeExecute declares no checked exceptions.
            setThrowable(ex);
        }
    }

    @Override
    public void reset() {
        super.reset();
        setChannel(null);
    }

    /**
     * Called to initiate the upload - either putting it in motion or
     * aborting it if there is an error condition (i.e. no channel is set)
     *
     * @param dest the remote filesystem (destination of the file transfer)
     * @param input the local filesystem (source of the file transfer)
     * @param monitor tracks the progress of the transfer
     * @throws IOException on error
     */
    @Override
    protected void put(String dest, InputStream input, FileTransferMonitor monitor)
            throws IOException {

        // The channel must be set before the transfer runs; otherwise the upload fails here as an
        // IOException.
        if (channel == null) {
            throw new IOException("channel == null");
        }

        try {
            channel.put(input, dest, monitor);
        } catch (SftpException ex) {
            throw new IOException(String.format("unable to upload file - %s", getSource()), ex);
        }
    }

    @Override
    public DatafileEndpointInfo getEndpoint() {
        return endpoint;
    }

    @Override
    public void setChannel(ChannelSftp channel) {
        this.channel = channel;
    }

    @Override
    public ChannelSftp getChannel() {
        return channel;
    }
}
