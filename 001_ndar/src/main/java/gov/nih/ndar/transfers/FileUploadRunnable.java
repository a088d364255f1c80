package gov.nih.ndar.transfers;

import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.util.Util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Represents a file that needs to be transferred to another location
 * on the local file system or to an SFTP server.
 * 
 * This class provides a facility to transfer the file using either an 
 * SFTP upload, an SFTP download, or direct download to the local 
 * file system.  One object can only be used once and should not be 
 * reused.  Subclasses implement the actual transfer facility that 
 * is used.
 */
public abstract class FileUploadRunnable extends FileTransferRunnable
{ 
  /**
   * Creates a new file upload runnable.
   * 
   * @param monitor the progress monitor of this runnable.
   * @param file the query package file being transferred.
   * @throws  NullPointerException If the specified file is {@code null}.
   */
  public FileUploadRunnable(FileTransferMonitor monitor, QueryPackageFile file)
  {
    // Reads the file's path as a local file and sends it to the alias as the destination.
    super(monitor, file, file.getPath(), file.getAlias());
  }
  
  @Override
  void afterExecute(Throwable t)
  {
    FileTransferMonitor monitor = getMonitor();
    QueryPackageFile file = getQueryPackageFile();
    
    if (t == null) 
      t = getThrowable();
    // A stopped upload without an error reports neither completed nor failed, so the file count
    // excludes it. Nothing is deleted on either side.
    if (t == null)
    {
      if (isRunning())
        monitor.completed(file);
    }
    else
    {
      monitor.failed(file, t);
    }
  }
  
  /**
   * Puts the specified source to the specified destination.
   * 
   * @param destination the destination.
   * @param input the input stream to transfer data from.
   * @param monitor the transfer monitor.
   * @throws  IOException If an I/O error occurs.
   */
  protected abstract void put(String destination, 
                              InputStream input, 
                              FileTransferMonitor monitor) throws IOException;

  @Override
  protected void doRun() throws Exception 
  {
    InputStream input = null;
    try
    {
      // A missing source throws FileNotFoundException here. run records it, and afterExecute
      // reports the file as failed.
      input = new BufferedInputStream(new FileInputStream(getSource()));
      put(getDestination(), input, getMonitor());
    }
    finally
    {
      if (input != null)
        Util.close(input);
    }
  }
}
