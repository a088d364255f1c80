package gov.nih.ndar.tools.download;

import com.amazonaws.services.securitytoken.model.Credentials;

import gov.nih.ndar.DataTransferConstants;
import gov.nih.ndar.model.AmazonFederatedCredentials;
import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.transfers.FileAliasManager;
import gov.nih.ndar.transfers.FileTransferService;
import gov.nih.ndar.ws.datamanager.client.DataManagerProvider;
import gov.nih.ndar.ws.datamanager.server.bean.IDownloadQueueObject;
import gov.nih.ndar.ws.datamanager.server.bean.IQueryPackageFile;
import gov.nih.ndar.ws.datamanager.server.bean.IUser;
import gov.nih.ndar.ws.datamanager.server.bean.IUserQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

/**
 * DownloadManagerController fills a FileTransferTableModel from the user's download queue on the
 * data manager service and downloads a package of it, over SFTP from the queue entry's host, or
 * from S3 with temporary credentials when the queue is a prototype queue.
 *
 */
public class DownloadManagerController
{
    private static final int THREAD_COUNT = 4;

    private final DataManagerProvider provider;
    private final IUser user;
    private final FileTransferService service;
    private final FileTransferWriter writer;
    private final Map<Long, IDownloadQueueObject> entries;

    private IUserQueue queue;

    public DownloadManagerController(DataManagerProvider provider, IUser user) {
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }

        if (user == null) {
            throw new IllegalArgumentException("user == null");
        }

        this.provider = provider;
        this.user = user;
        this.service = new FileTransferService(THREAD_COUNT, THREAD_COUNT);
        this.entries = new HashMap<Long, IDownloadQueueObject>();
        // Marks the time of the row's latest completed file.
        this.writer = new FileTransferWriter() {
            @Override
            public void write(FileTransferTableRow row, QueryPackageFile file) throws IOException {
                row.setTimestamp(System.currentTimeMillis());
            }
        };
    }

    /**
     * Replaces the model's rows with one row per package in the user's download queue.
     */
    public void refresh(FileTransferTableModel model) throws IOException {
        queue = provider.getUserQueue(user);

        model.clear();
        entries.clear();

        for (IDownloadQueueObject d : queue.getDownload()) {
            model.add(new FileTransferTableRow(d.getFile().getId(),
                                               d.getFile().getFileName(),
                                               d.getFile().getDescription(),
                                               d.getCreatedDate(),
                                               writer,
                                               Math.max(d.getFile().getFileSize(), 0),
                                               d.getFile().getStatus(),
                                               d.getHasAssociated()));
            entries.put(d.getFile().getId(), d);
        }
    }

    /**
     * The command line keeps no state between runs, so the rows stay as the service reported them.
     */
    public void restore(FileTransferTableModel model) throws IOException {
    }

    /**
     * Gets the user's download limit in bytes, as the service knows the user, or -1 when unknown.
     */
    public long threshold() {
        if (queue == null || queue.getUser() == null) {
            return -1;
        }

        return queue.getUser().getThreshold();
    }

    /**
     * Starts the download of the row's package into the destination directory; the row monitors it.
     */
    public void download(FileTransferTableModel model, int index, String dest) throws IOException {
        FileTransferTableRow row = model.get(index);
        IDownloadQueueObject entry = entries.get(row.getId());
        FileAliasManager aliases = new FileAliasManager();
        List<QueryPackageFile> files = new ArrayList<QueryPackageFile>();

        for (IQueryPackageFile f : provider.getQueryPackageFiles(row.getId(), row.getHasAssociated())) {
            String alias = f.getAlias();

            if (alias == null || alias.isEmpty()) {
                alias = FilenameUtils.getName(f.getPath());
            }

            QueryPackageFile file = new QueryPackageFile();
            file.setId(f.getId());
            file.setPackageId(f.getPackageId());
            file.setPath(f.getPath());
            file.setAlias(aliases.alias(new File(dest, alias)));
            file.setSftpSiteId(f.getSftpSiteId());
            file.setFileSize(f.getFileSize());
            file.setIsAssociated(f.getIsAssociated());
            files.add(file);
        }

        row.reset();
        row.setDirectory(dest);
        row.setSize(files.size());
        row.setStatus(DataTransferConstants.DOWNLOADING);
        row.setTimestamp(System.currentTimeMillis());

        if (!service.isRunning()) {
            service.restart();
        }

        if (queue.getIsPrototype()) {
            AmazonFederatedCredentials c = provider.generateToken(user);

            if (c.hasError()) {
                throw new IOException(c.getErrorMessage());
            }

            service.get(new Credentials(c.getAccessKey(), c.getSecretKey(), c.getSessionToken(), c.getExpirationDate()),
                        files, row);
        }
        else {
            DatafileEndpointInfo endpoint = new DatafileEndpointInfo();
            endpoint.setId(entry.getSftpSite());
            endpoint.setHost(entry.getHost());
            endpoint.setPort(entry.getPort());
            endpoint.setUsername(entry.getSftpUser());
            endpoint.setPassword(entry.getSftpPassword());

            service.get(endpoint, files, row);
        }
    }

    /**
     * Tells whether the row's download has ended: every file completed or failed, or the row or the
     * service stopped. The row's status then tells the outcome.
     */
    public boolean complete(FileTransferTableModel model, int index) {
        FileTransferTableRow row = model.get(index);

        // The lists are filled after the monitor's file count, so they are what is counted here.
        int done = row.completedCount() + row.failedCount();

        if (done < row.size() && row.getStatus() != DataTransferConstants.STOP && service.isRunning()) {
            return false;
        }

        if (row.getStatus() == DataTransferConstants.DOWNLOADING) {
            if (row.failedCount() > 0) {
                row.setStatus(DataTransferConstants.DOWNLOAD_ERROR);
            }
            else if (done < row.size()) {
                row.setStatus(DataTransferConstants.DOWNLOAD_INCOMPLETE);
            }
            else {
                row.setStatus(DataTransferConstants.COMPLETE);
            }
        }

        return true;
    }

    /**
     * Stops the transfers still running.
     */
    public void exit(FileTransferTableModel model) {
        if (service.isRunning()) {
            service.stop();
        }
    }
}
