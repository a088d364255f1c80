/*
 * Lets the executor read a runnable's S3 credentials and lend, then clear, its pooled client.
 */
package gov.nih.ndar.transfers;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.securitytoken.model.Credentials;

public interface AwsProtocol
{
  public Credentials getCredentials();
  
  public void setAmazonS3(final AmazonS3 service);
  
  public AmazonS3 getAmazonS3();
}
