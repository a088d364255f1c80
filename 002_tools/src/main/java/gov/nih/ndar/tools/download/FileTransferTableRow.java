/*
 * Tracks one package's transfer as a FileTransferMonitor, recording each completed file and each
 * failed file with its cause. It runs the injected FileTransferWriter on every completed file, and
 * a writer IOException moves that file from the completed list to the failed map, so failedCount
 * covers both transfer and post-processing failures. Besides fixed package metadata it holds
 * mutable status, directory, file count, retry count, timestamp and selection. count reports false
 * whenever status is STOP, and two rows are equal exactly when their ids match.
 */
package gov.nih.ndar.tools.download;

import gov.nih.ndar.DataTransferConstants;
import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.transfers.FileTransferMonitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * FileTransferTableRow is a FileTransferMonitor that maintains the list of completed 
 * and failed files that are related to a given package download.  The FileTransferTableRow
 * contains additional methods that allow access to package metadata that is used by 
 * the FileTransferTableModel.
 *
 */
public class FileTransferTableRow extends FileTransferMonitor
{
    private final List<QueryPackageFile> completed;
    /**
     * LinkedHashMap keeps failures in the order they were first reported; a file that fails twice
     * keeps its first position but stores the latest cause.
     */
    private final Map<QueryPackageFile, Throwable> failed;

    private final Long id;
    private final String description;
    private final String filename;
    private final Date date;
    private final FileTransferWriter writer;
    private final long filesize;

    private String directory;
    private long timestamp;
    private int status;
    private int size;
    private int retryCount;
    private boolean isSelected;
    private boolean hasAssociated;

    /**
     * Rejects a null id, filename, date or writer and a negative filesize, and turns a null
     * description into an empty string. The initial mutable values go through the setters, so an
     * invalid status is rejected here too.
     */
    public FileTransferTableRow(Long id,
                                String filename,
                                String description,
                                Date date,
                                FileTransferWriter writer,
                                long filesize,
                                int status,
                                boolean hasAssociated) {
        super();

        if (id == null) {
            throw new IllegalArgumentException("id == null");
        }

        if (filename == null) {
            throw new IllegalArgumentException("filename == null");
        }

        if (date == null) {
            throw new IllegalArgumentException("date == null");
        }

        if (filesize < 0) {
            throw new IllegalArgumentException("filesize < 0");
        }

        if (writer == null) {
            throw new IllegalArgumentException("writer == null");
        }

        if (description == null) description = "";

        completed = new ArrayList<QueryPackageFile>();
        failed = new LinkedHashMap<QueryPackageFile, Throwable>();

        this.id = id;
        this.filename = filename;
        this.description = description;
        this.date = date;
        this.writer = writer;
        this.filesize = filesize;
        this.hasAssociated = hasAssociated;

        setSize(0);
        setDirectory("");
        setStatus(status);
        setRetryCount(0);
        setTimestamp(0);
    }

    @Override
    public void completed(QueryPackageFile file) {
        // Notifies the superclass first, then records the file before the writer runs.
        super.completed(file);

        completed.add(file);

        try {
            writer.write(this, file);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            // When the write fails, the file moves from completed to failed with the IOException
            // as its cause.
            completed.remove(file);
            failed.put(file, ex);
        }
    }

    @Override
    public void failed(QueryPackageFile file, Throwable t) {
        super.failed(file, t);

        failed.put(file, t);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Requires the exact class, so a subclass instance never equals a FileTransferTableRow,
        // even with the same id.
        if (obj != null && obj.getClass().equals(FileTransferTableRow.class)) {
            FileTransferTableRow r = (FileTransferTableRow)obj;

            return id.equals(r.id);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean count(long count) {
        // While status is STOP this returns false regardless of the superclass result.
        return super.count(count) && getStatus() != DataTransferConstants.STOP;
    }

    @Override
    public void reset() {
        // Clears both file collections, the file count, the retry count and the timestamp; status,
        // directory, selection and metadata are kept.
        super.reset();

        getCompletedFiles().clear();
        getFailedFiles().clear();

        setSize(0);
        setRetryCount(0);
        setTimestamp(0);
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect completedCount.
     */
    public List<QueryPackageFile> getCompletedFiles() {
        return completed;
    }

    public int completedCount() {
        return getCompletedFiles().size();
    }

    public Map<QueryPackageFile, Throwable> getFailedFiles() {
        return failed;
    }

    public int failedCount() {
        return getFailedFiles().size();
    }

    public void setDirectory(String directory) {
        if (directory == null) directory = "";

        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }

    public void setStatus(int status) {
        // DataTransferConstants.isValid decides which codes are accepted; if it throws, the
        // previous status stays in place.
        if (!DataTransferConstants.isValid(status)) {
            throw new IllegalArgumentException(String.format("invalid status - %d", status));
        }

        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Number of files in the package; download prints it as the file count.
     */
    public void setSize(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size < 0");
        }

        this.size = size;
    }

    public int size() {
        return size;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Long getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getDescrption() {
        return description;
    }

    public Date getDate() {
        return date;
    }

    public long fileSize() {
        return filesize;
    }

    /**
     * Returns the fraction of filesize already transferred, clamped to 1.0. For example, 50 of 200
     * bytes gives 0.25 and 250 of 200 gives 1.0, while a zero filesize gives 0 instead of dividing
     * by zero.
     */
    public float getProgress() {
        return filesize > 0 ? Math.min(((float) byteCount()/filesize), 1.0f) : 0.0f;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean getHasAssociated() {
        return this.hasAssociated;
    }

    public void setHasAssociated(boolean hasAssociated) {
        this.hasAssociated = hasAssociated;
    }
}
