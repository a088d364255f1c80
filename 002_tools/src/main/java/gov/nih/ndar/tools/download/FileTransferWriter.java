package gov.nih.ndar.tools.download;

import gov.nih.ndar.model.QueryPackageFile;

import java.io.IOException;

/**
 * FileTransferWriter is a callback used by FileTransferTableRow to perform
 * post download processing for a given row and package file.
 *
 */
public interface FileTransferWriter
{
    public void write(FileTransferTableRow row, QueryPackageFile file) throws IOException;
}
