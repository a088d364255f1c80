package gov.nih.ndar.transfers;

import com.jcraft.jsch.SftpProgressMonitor;

import gov.nih.ndar.model.QueryPackageFile;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Monitors the transfer of query package file.  This class represents 
 * an implementation of the SFTP progress monitor.  
 *   
 * To monitor the processing of a query package file, clients should 
 * extend this class and override its methods.
 */
public class FileTransferMonitor implements SftpProgressMonitor
{
  /**
   * The internal number of bytes that this monitor has transferred.
   */
  private final AtomicLong byteCount;
  
  /**
   * The internal number of files that this monitor has transferred.
   */
  private final AtomicInteger fileCount;
  
  /**
   * Creates a new SFTP progress monitor with the count of bytes and 
   * number of files to zero.
   */
  public FileTransferMonitor()
  {
    this.byteCount = new AtomicLong();
    // Atomic because a single monitor is shared by every runnable of a batch, and those run on
    // different pool threads.
    this.fileCount = new AtomicInteger();
  }
  
  /* (non-Javadoc)
   * @see com.jcraft.jsch.SftpProgressMonitor#init(
   * int, java.lang.String, java.lang.String, long
   * )
   */
  @Override
  public void init(int op, String src, String dest, long max) 
  {
    // Override this method to implement additional functionality.
  }

  /* (non-Javadoc)
   * @see com.jcraft.jsch.SftpProgressMonitor#count(long)
   */
  @Override
  public boolean count(long count) 
  {
    // Every call adds to the total, including the zero-byte calls made by isRunning.
    byteCount.addAndGet(count);
    // Always continues. Overrides that return false stop transfers, since every copy loop and
    // isRunning consult this result.
    return true;
  }

  /* (non-Javadoc)
   * @see com.jcraft.jsch.SftpProgressMonitor#end()
   */
  @Override
  public void end() 
  {
    // Override this method to implement additional functionality.
  }
  
  /**
   * Increments the file count.
   * 
   * @param file the completed file.
   */
  public void completed(QueryPackageFile file)
  {
    // Override this method to implement additional functionality.
    
    fileCount.incrementAndGet();
  }
  
  /**
   * Increments the file count.
   * 
   * @param file the failed file.
   * @param t the thrown exception.
   */
  public void failed(QueryPackageFile file, Throwable t)
  {
    // Override this method to implement additional functionality.
    
    fileCount.incrementAndGet();
  }
  
  /**
   * Sets the count of bytes that have been transferred by this monitor.
   * The bytes are transferred by {@code SftpUploadRunnable}s and 
   * {@code SftpDownloadRunnable}s that use this monitor.
   * 
   * @param count the number of bytes that have been transferred by this 
   *        monitor.
   * @return the previous number of bytes that this monitor has 
   *         transferred.
   */
  public long setByteCount(long count) 
  {
    // Negative totals are rejected here. count itself does not check, so negative values passed to
    // it still lower the total.
    if (count < 0)
      throw new IllegalArgumentException("count < 0");
    
    // getAndSet keeps the read and the write atomic against concurrent count calls.
    return byteCount.getAndSet(count);
  }
  
  /**
   * Gets the count of bytes that have been transferred by the 
   * {@code SftpUploadRunnable}s and {@code SftpDownloadRunnable}s 
   * that use this monitor.
   * 
   * @return the number of bytes that this monitor has transferred.
   */
  public long byteCount() 
  {
    return byteCount.get();
  }
  
  /**
   * Sets the count of files that have been transferred by this 
   * monitor. The files are transferred by {@code SftpUploadRunnable}s 
   * and {@code SftpDownloadRunnable}s that use this monitor.
   * 
   * @param count the count of files that have been transferred by 
   *        this monitor.
   * @return the previous number of files that this monitor had 
   *         previously transferred.
   */
  public int setFileCount(int count) 
  {
    if (count < 0)
      throw new IllegalArgumentException("count < 0");
    
    return fileCount.getAndSet(count);
  }
  
  /**
   * Gets the count of files that have been transferred by the 
   * {@code SftpUploadRunnables}s and {@code SftpDownloadRunnable}s 
   * that use this monitor.
   * 
   * @return the number of files that have been transferred by 
   *         this monitor.
   */
  public int fileCount() 
  {
    return fileCount.get();
  }
  
  public void reset()
  {
    // The two counters are reset one after the other, so a concurrent reader may see a zero byte
    // count alongside the old file count.
    setByteCount(0L);
    setFileCount(0);
  }
}
