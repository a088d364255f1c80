/*
 * Streams one S3 object into the download base class's output stream through a client the executor
 * lends via setAmazonS3 and later takes back. The source path yields the bucket and object key,
 * and when the monitor reports a stop the read ends and the rest of the response is aborted.
 */
package gov.nih.ndar.transfers;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.S3ObjectInputStream;
import com.amazonaws.services.securitytoken.model.Credentials;

import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.util.Util;

import java.io.IOException;
import java.io.OutputStream;

public class AwsDownloadRunnable extends FileDownloadRunnable implements AwsProtocol
{
  private final Credentials credentials;
  private AmazonS3 service;
  
  public AwsDownloadRunnable(final Credentials credentials, 
                             final FileTransferMonitor monitor, 
                             final QueryPackageFile file) 
  {
    super(monitor, file);
    
    // Checked here because the executor builds the lent client from getCredentials.
    if (credentials == null)
      throw new IllegalArgumentException("credentials == null");
    
    this.credentials = credentials;
  }

  @Override
  public void reset()
  {
    super.reset();
    // Drops any client left from an earlier run; the executor sets a fresh one right after reset.
    setAmazonS3(null);
  }

  /* (non-Javadoc)
   * @see gov.nih.ndar.transfers.FileDownloadRunnable#get(
   * java.io.OutputStream, java.lang.String, 
   * gov.nih.ndar.transfers.FileTransferMonitor
   * )
   */
  @Override
  protected void get(OutputStream output, final String src, final FileTransferMonitor monitor) throws IOException 
  {
    final String bucketname = S3.getBucketName(src);
    final String objectname = S3.getObjectName(src);
    
    S3ObjectInputStream input = null;
    
    try
    {
      // Without a lent client, the failure takes the same abort, close and end path as a read
      // error.
      if (this.service == null)
        throw new IOException("service == null");
    
      input = this.service.getObject(bucketname, objectname).getObjectContent();
 
      monitor.init(FileTransferMonitor.GET, src, getDestination(), getQueryPackageFile().getFileSize());
      
      byte[] buffer = new byte[4096];
      // Each chunk is counted before the next read, so every written byte is reported: for 5000
      // bytes the calls are count(0), count(4096), count(904), then read returns -1.
      for (int bytes = 0; monitor.count(bytes) && (bytes = input.read(buffer)) > -1; )
        output.write(buffer, 0, bytes);
      
      if (!isRunning())
        input.abort();
    }
    catch (IOException ex) 
    {
      if (input != null)
        input.abort();
      
      throw ex;
    }
    finally
    {
      if (input != null)
        Util.close(input);
      
      monitor.end();
    }
  }

  /* (non-Javadoc)
   * @see gov.nih.ndar.transfers.AwsProtocol#getCredentials()
   */
  @Override
  public Credentials getCredentials()
  {
    return this.credentials;
  }

  /* (non-Javadoc)
   * @see gov.nih.ndar.transfers.AwsProtocol#setAmazonS3(com.amazonaws.services.s3.AmazonS3)
   */
  @Override
  public void setAmazonS3(final AmazonS3 service)
  {
    this.service = service;
  }

  /* (non-Javadoc)
   * @see gov.nih.ndar.transfers.AwsProtocol#getAmazonS3()
   */
  @Override
  public AmazonS3 getAmazonS3()
  {
    return this.service;
  }
}
