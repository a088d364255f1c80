package gov.nih.ndar.transfers;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Download task over an SFTP channel assigned through setChannel; it neither opens nor closes that
 * channel.
 */
public class SftpDownloadRunnable extends FileDownloadRunnable
        implements SftpProtocol {

    private final DatafileEndpointInfo endpoint;
    private ChannelSftp channel;

    public SftpDownloadRunnable(DatafileEndpointInfo endpoint,
            FileTransferMonitor monitor, QueryPackageFile file) {

        super(monitor, file);

        if (endpoint == null) {
            throw new IllegalArgumentException("endpoint == null");
        }
        this.endpoint = endpoint;
    }

    /**
     * Called to initiate the download - either putting it in motion or
     * aborting it if there is an error condition (i.e. no channel is set)
     *
     * @param output the local filesystem (destination of the file transfer)
     * @param src the remote filesystem (source of the file transfer)
     * @param monitor tracks the progress of the transfer
     * @throws IOException on error
     */
    @Override
    protected void get(OutputStream output, String src, FileTransferMonitor monitor)
            throws IOException {

        // The channel must be set before the transfer runs; otherwise the download fails here as
        // an IOException.
        if (channel == null) {
            throw new IOException("channel == null");
        }

        try {
            // JSch reports progress to monitor while bytes are copied into output.
            channel.get(src, output, monitor);
        } catch (SftpException ex) {
            throw new IOException(String.format("unable to download file - %s", src), ex);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Drops the channel reference without disconnecting it; whoever opened the channel must
        // close it.
        setChannel(null);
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
