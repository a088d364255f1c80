package gov.nih.ndar.transfers;

import gov.nih.ndar.model.QueryPackageFile;

import java.io.File;

/**
 * Represents a file that needs to be transferred to another location 
 * on the local file system or to an SFTP server.
 * 
 * This class provides a facility to transfer the file using either an 
 * SFTP upload, an SFTP download, or a direct download to the local 
 * file system.  One object can only be used once and should not be 
 * reused.  Subclasses implement the actual transfer facility that 
 * is used.
 */
public abstract class FileTransferRunnable implements Runnable
{  
  /**
   * The monitor of this runnable.
   */
  private final FileTransferMonitor monitor;
  
  /**
   * The query package file of this runnable.
   */
  private final QueryPackageFile file;
  
  /**
   * The source of this runnable.
   */
  private final String src;
  
  /**
   * The destination of this runnable.
   */
  private final String dest;
  
  /**
   * The throwable that was thrown while executing this runnable.
   */
  private Throwable t;
  
  /**
   * Creates a new file transfer runnable.
   * 
   * @param monitor the progress monitor of this runnable.
   * @param file the query package file being transferred.
   * @param src the source of the runnable.
   * @param dest the destination of the file to transfer.
   * @throws  IllegalArgumentException If the monitor or file is 
   *          {@code null}, or the source or destination is empty.
   */
  public FileTransferRunnable(final FileTransferMonitor monitor, 
                              final QueryPackageFile file,
                              final String src, 
                              final String dest)
  {
    if (monitor == null)
      throw new IllegalArgumentException("monitor == null");
    
    if (file == null) 
      throw new IllegalArgumentException("file == null");
    
    // Empty values are rejected here so that subclasses can use src and dest as paths without
    // further checks.
    if (src == null || src.isEmpty())
      throw new IllegalArgumentException(String.format("invalid src - %s", src));
    
    if (dest == null || dest.isEmpty())
      throw new IllegalArgumentException(String.format("invalid dest - %s", dest));
    
    this.monitor = monitor;
    this.file = file;
    this.src = src;
    this.dest = dest;
  }
  
  /**
   * Handles processing before this runnable is executed.
   */
  abstract void beforeExecute();
  
  /**
   * Handles processing completed while executing this runnable.
   * 
   * @param t the throwable that was thrown while executing this 
   *        runnable or null.
   */
  abstract void afterExecute(Throwable t);

  /**
   * Performs the transfer of this runnable.
   */
  protected abstract void doRun() throws Exception;
  
  /**
   * Exceptions are stored rather than thrown, so afterExecute receives null for them and reads
   * getThrowable instead. Errors still reach the pool.
   */
  @Override
  public final void run() 
  {
    try
    {
      doRun();
    }
    catch (Exception ex)
    {
      setThrowable(ex);
    }
  }
  
  /**
   * Deletes the specified file.
   * 
   * @param filename the file to delete.
   * @return true if the file was deleted otherwise false.
   */
  protected boolean delete(String filename)
  {
    // Returns false instead of throwing when the file does not exist, for example when the output
    // never opened.
    return (new File(filename)).delete();
  }
  
  /**
   * Gets whether this runnable is still running.
   * 
   * @return true if this runnable is still running otherwise false.
   */
  protected boolean isRunning()
  {
    // Asks the monitor with a zero count, which leaves the byte total unchanged. With the service
    // monitor this turns false once the service stops.
    return monitor.count(0L);
  }
  
  /**
   * Restores this runnable prior to being executed.
   */
  public void reset()
  {
    // Called by the executor before each run, so an error left from an earlier execution does not
    // mark the new one as failed.
    setThrowable(null);
  }
  
  /**
   * Gets the monitor of this runnable.
   * 
   * @return the monitor of this runnable.
   */
  public FileTransferMonitor getMonitor()
  {
    return this.monitor;
  }
  
  /**
   * Gets the query package file of this runnable.
   * 
   * @return the query package file of this runnable.
   */
  public QueryPackageFile getQueryPackageFile()
  {
    return this.file;
  }  
  
  /**
   * Gets the source of this runnable.
   * 
   * @return the source of this runnable.
   */
  public String getSource()
  {
    return this.src;
  }
  
  /**
   * Gets the destination of this runnable.
   * 
   * @return the destination of this runnable.
   */
  public String getDestination()
  {
    return this.dest;
  }
  
  /**
   * Sets the throwable that was thrown while executing this runnable.
   * 
   * @param t a throwable that was thrown while executing this runnable 
   *        or null.
   */
  protected void setThrowable(final Throwable t)
  {
    this.t = t;
  }
  
  public Throwable getThrowable()
  {
    return this.t;
  }
  
  public boolean hasError()
  {
    return (getThrowable() != null);
  }
}
