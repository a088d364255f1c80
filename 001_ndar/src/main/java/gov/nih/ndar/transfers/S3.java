package gov.nih.ndar.transfers;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;

/**
 * Builds S3 clients and splits S3 paths of the form "bucket/key" into bucket and object names.
 */
public final class S3 
{
  /**
   * Only a forward slash separates the bucket from the key.
   */
  public static final String PATH_SEPARATOR = "/";
  
  /**
   * Creates an AWS credentials from the specified input.
   *  
   * @param accessKey the connection access key.
   * @param secretKey the connection secret key.
   * @return the AWS credentials.
   */
  private static AWSCredentials getCredentials(String accessKey, String secretKey)
  {
    return new BasicAWSCredentials(accessKey, secretKey);
  }
  
  /**
   * Creates an Amazon S3 client.
   * 
   * @param accessKey the connection access key.
   * @param secretKey the connection secret key.
   * 
   * @return an Amazon S3 client.
   */
  public static AmazonS3Client getClient(String accessKey, String secretKey)
  {
    return new AmazonS3Client(getCredentials(accessKey, secretKey));
  }
  
  /*
   * Creates an Amazon S3 client.
   * 
   * @param endpoint the connection endpoint.
   * 
   * @return an Amazon S3 client.
   */
  public static AmazonS3Client getClient(final DatafileEndpointInfo endpoint)
  {
    // The protocol must equal "s3" exactly, including case.
    if (!endpoint.getProtocol().equals("s3"))
      throw new IllegalArgumentException(String.format("invalid protocol - %s", endpoint.getProtocol()));
    
    // The endpoint's username and password serve as the access key and secret key.
    return getClient(endpoint.getUsername(), endpoint.getPassword());
  }
  
  /**
   * Gets the object name from the specified S3 filepath.
   * 
   * @param filepath the filepath.
   * @return the object name.
   */
  public static String getObjectName(final String filepath)
  {
    // "/bucket/dir/a.txt" gives "dir/a.txt". A path with no separator after the leading one, such
    // as "bucket", is returned whole rather than as an empty key.
    String objectname = filepath;
    
    if (objectname.startsWith(PATH_SEPARATOR))
      objectname = objectname.substring(1);
    
    int index = objectname.indexOf(PATH_SEPARATOR);
    if (index > -1)
      objectname = objectname.substring(index+1);
    
    return objectname;
  }
  
  /**
   * Gets the object name from the specified query package file.
   * 
   * @param file the query package file.
   * @return the object name.
   */
  public static String getObjectName(final QueryPackageFile file)
  {
    return getObjectName(file.getPath());
  }
  
  /**
   * Gets the bucket name from the specified S3 filepath.
   * 
   * @param filepath the filepath.
   * @return the bucket name.
   */
  public static String getBucketName(final String filepath)
  {
    // "/bucket/dir/a.txt" gives "bucket". Only one leading slash is stripped, so "//x" gives an
    // empty bucket name.
    String bucketname = filepath;
    
    if (bucketname.startsWith(PATH_SEPARATOR))
      bucketname = bucketname.substring(1);
    
    int index = bucketname.indexOf(PATH_SEPARATOR);
    if (index > -1)
      bucketname = bucketname.substring(0, index);
    
    return bucketname;
  }
  
  /**
   * Gets the bucket name from the specified query package file.
   * 
   * @param file the query package file.
   * @return the bucket name.
   */
  public static String getBucketName(final QueryPackageFile file)
  {
    return getBucketName(file.getPath());
  }
  
  /**
   * Gets the bucket name from the specified endpoint.
   * 
   * @param endpoint the data file endpoint.
   * @return the bucket name.
   */
  public static String getBucketName(final DatafileEndpointInfo endpoint)
  {
    if (!endpoint.getProtocol().equals("s3"))
      throw new IllegalArgumentException(String.format("invalid protocol - %s", endpoint.getProtocol()));
    
    return getBucketName(endpoint.getPath());
  }
}
