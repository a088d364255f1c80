package gov.nih.ndar.transfers;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.securitytoken.model.Credentials;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs transfers on a pool of daemon threads and lends each run a pooled SFTP channel or S3
 * client. stop ends the pool; restart builds a new one.
 */
public class FileTransferService 
{
  /**
   * Threads above the core size exit after 60 seconds idle.
   */
  private static final long KEEP_TIME = 1000*60;
  private static final int STOPPED = 0x0;
  private static final int RUNNING = 0x1;
  private FileTransferExecutor executor;
  private Lock lock;
  private volatile int state;
  
  /**
   * Creates a new file transfer service with the specified pool size.
   * 
   * @param minThreadCount a positive integer greater than or equal to 
   *        zero representing the minimum number of threads to maintain 
   *        in the pool.
   * @param maxThreadCount a positive non-zero integer greater than or 
   *        equal to minThreadCount representing the maximum number of 
   *        threads to maintain in the pool.
   */
  public FileTransferService(final int minThreadCount, 
                             final int maxThreadCount)
  {
    this.executor = new FileTransferExecutor(minThreadCount, maxThreadCount);
    this.lock = new ReentrantLock();
    this.state = RUNNING;
  }
  
  /**
   * Wraps the caller's monitor so that every count also checks the service state. After stop,
   * running transfers see false and end.
   */
  class FileTransferServiceMonitor extends FileTransferMonitor
  {
    private final FileTransferMonitor monitor;

    public FileTransferServiceMonitor(final FileTransferMonitor monitor) 
    {
      if (monitor == null)
        throw new IllegalArgumentException("monitor == null");
      
      this.monitor = monitor;
    }

    @Override
    public void completed(QueryPackageFile file) 
    {
      monitor.completed(file);
    }

    @Override
    public void failed(QueryPackageFile file, Throwable t) 
    {
      monitor.failed(file, t);
    }

    @Override
    public void init(int op, String src, String dest, long max) 
    {
      monitor.init(op, src, dest, max);
    }

    @Override
    public boolean count(long count) 
    {
      // The caller's monitor is asked first, so it still receives each byte count after the
      // service stops.
      return (monitor.count(count) && FileTransferService.this.isRunning());
    }

    @Override
    public void end() 
    {
      monitor.end();
    }
  }
  
  class FileTransferThreadFactory implements ThreadFactory
  {
    @Override
    public Thread newThread(Runnable r) 
    {
      Thread t = new Thread(r);
      // Daemon threads do not keep the JVM alive when stop is never called.
      t.setDaemon(true);
      return t;
    }
  }
  
  class FileTransferExecutor extends ThreadPoolExecutor
  {
    private final Queue<ChannelSftp> channels;
    private final Queue<AmazonS3> clients;
    private final Map<AmazonS3, Credentials> clientCredentials;
    private final Lock lock;
    private final Condition condition;
    private boolean done;
    
    public FileTransferExecutor(final int minThreadCount, 
                                final int maxThreadCount)
    {
      // The work queue is unbounded, so the pool never grows beyond the core size; further tasks
      // wait in the queue.
      super(minThreadCount, 
            maxThreadCount, 
            KEEP_TIME, 
            TimeUnit.MILLISECONDS, 
            new LinkedBlockingQueue<>(), 
            new FileTransferThreadFactory()); 
      // Concurrent queues because pool threads borrow and return connections outside the lock.
      this.channels = new ConcurrentLinkedQueue<>();
      this.clients = new ConcurrentLinkedQueue<>();
      this.clientCredentials = new ConcurrentHashMap<>();
      this.lock = new ReentrantLock();
      this.condition = lock.newCondition();
    }
    
    /**
     * An idle channel is reused only for the same host, user and port, compared without case, with
     * 22 as the fallback port.
     */
    private boolean isHost(final ChannelSftp channel, 
                           final DatafileEndpointInfo endpoint)
    {
      try
      {
        Session session = channel.getSession();
        int port = Util.parseInt(endpoint.getPort(), Sftp.DEFAULT_SFTP_PORT);
        
        return (session.getHost().equalsIgnoreCase(endpoint.getHost()) && 
                session.getUserName().equalsIgnoreCase(endpoint.getUsername()) && 
                session.getPort() == port);
      }
      catch (JSchException ex)
      {
        // A channel whose session cannot be read counts as a mismatch and is replaced.
        ex.printStackTrace();
        return false;
      }
    }
    
    /**
     * JSch wraps an I/O error of the connection as the cause of an SftpException; a status that
     * the server sends has no cause.
     */
    private boolean isIoFailure(Throwable t)
    {
      for (; t != null; t = t.getCause())
        if (t instanceof SftpException && t.getCause() instanceof IOException)
          return true;
      
      return false;
    }
    
    private void disconnect(final ChannelSftp channel)
    {
      channel.disconnect();
      
      try
      {
        channel.getSession().disconnect();
      }
      catch (JSchException ex)
      {
        ex.printStackTrace();
      }
    }
    
    /**
     * The session connects first. If the channel then fails, both are closed before rethrowing, so
     * no session is left open.
     */
    private ChannelSftp open(final DatafileEndpointInfo endpoint) throws JSchException
    {
      int port = Util.parseInt(endpoint.getPort(), Sftp.DEFAULT_SFTP_PORT);
      
      Session session = Sftp.create(endpoint.getHost(), 
                                    endpoint.getUsername(), 
                                    endpoint.getPassword(), 
                                    port);
      session.connect();
      
      ChannelSftp channel = null;
      try
      {
        channel = (ChannelSftp) session.openChannel("sftp");
        channel.connect();
        return channel;
      }
      catch (JSchException ex)
      {
        if (channel != null)
          channel.disconnect();
        
        session.disconnect();
        throw ex;
      }
    }
    
    private ChannelSftp getChannel(final Queue<ChannelSftp> channels, 
                                   final DatafileEndpointInfo endpoint) throws JSchException
    {
      // One pool serves every endpoint, so a channel for another host is closed rather than handed
      // out.
      ChannelSftp channel = channels.poll();
      if (channel != null)
      {
        if (!isHost(channel, endpoint))
        {
          disconnect(channel);
          channel = open(endpoint);
        }
      }
      else
      {
        channel = open(endpoint);
      }

      return channel;
    }
    
    /**
     * A pooled client is reused only for the credentials it was built with; one built with other
     * credentials is shut down. A new one is built from the given temporary credentials.
     */
    private AmazonS3 getClient(final Queue<AmazonS3> clients, final Credentials credentials)
    {
      AmazonS3 client = clients.poll();
      if (client != null && !credentials.equals(clientCredentials.get(client)))
      {
        clientCredentials.remove(client);
        client.shutdown();
        client = null;
      }
      if (client == null)
      {
        client = new AmazonS3Client(new BasicSessionCredentials(credentials.getAccessKeyId(), credentials.getSecretAccessKey(), credentials.getSessionToken()));       
        clientCredentials.put(client, credentials);
      }
      return client;
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) 
    {
      super.beforeExecute(t, r);
      
      FileTransferRunnable ft = (FileTransferRunnable) r;
      try
      {   
        // Clears an error left from an earlier execution of this runnable.
        ft.reset();
        
        if (ft instanceof SftpProtocol)
        {
          SftpProtocol sftp = (SftpProtocol) ft;
          sftp.setChannel(getChannel(channels, sftp.getEndpoint()));
        }
        else if (ft instanceof AwsProtocol)
        {
          AwsProtocol aws = (AwsProtocol) ft;
          aws.setAmazonS3(getClient(clients, aws.getCredentials()));
        }
        else
        {
          // Any failure here is stored on the runnable. It remains set through run, so
          // afterExecute reports the file as failed.
          throw new RuntimeException("invalid runnable");
        }
        
        try
        {
          // Directory creation and per-run bookkeeping are serialized by this executor lock.
          this.lock.lock();
          ft.beforeExecute();
        }
        finally
        {
          this.lock.unlock();
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        ft.setThrowable(ex);
      }
    }
    
    @Override
    protected void afterExecute(Runnable r, Throwable t) 
    {
      super.afterExecute(r, t);
      
      FileTransferRunnable ft = (FileTransferRunnable) r;
      try
      {
        try
        {
          this.lock.lock();
          // For Exceptions the pool passes null here, because run catches them.
          ft.afterExecute(t);
        }
        finally
        {
          this.lock.unlock();
        }
        
        // Connections go back to the pool even after a failed transfer, unless they dropped. A
        // transfer can fail on a dropped connection before JSch marks the channel disconnected.
        if (ft instanceof SftpProtocol)
        {
          SftpProtocol sftp = (SftpProtocol) ft;
          ChannelSftp channel = sftp.getChannel();
          if (channel != null && channel.isConnected() && !isIoFailure(ft.getThrowable()))
            channels.offer(channel);
          else if (channel != null)
            disconnect(channel);
          
          sftp.setChannel(null);
        }
        else if (ft instanceof AwsProtocol)
        {
          AwsProtocol aws = (AwsProtocol) ft;
          AmazonS3 client = aws.getAmazonS3();
          if (client != null)
            clients.offer(client);
          
          aws.setAmazonS3(null);
        }
        else
        {
          throw new RuntimeException("invaild runnable");
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
      
      try
      {
        this.lock.lock();
        // The finishing task still counts as active here, hence the -1. When it is the last task
        // and nothing is queued, every pooled channel is closed and the clients are shut down.
        if (getActiveCount() + pendingCount() - 1 < 1)
        {
          while (!channels.isEmpty())
            disconnect(channels.poll());
          while (!clients.isEmpty())
            clients.poll().shutdown();
          clientCredentials.clear();
        }
        
        // Wakes awaitTermination so it rechecks whether the pool has ended.
        condition.signalAll();
      }
      finally
      {
        this.lock.unlock();
      }
    }
    
    /**
     * The last afterExecute signals while its worker still counts as active, so awaitTermination
     * waits for the end of the pool after shutdown, which is marked and signalled here.
     */
    @Override
    protected void terminated()
    {
      super.terminated();
      try
      {
        this.lock.lock();
        done = true;
        condition.signalAll();
      }
      finally
      {
        this.lock.unlock();
      }
    }
    
    public void awaitTermination()
    {
      try
      {
        this.lock.lock();
        // Rechecks after each signal until terminated has run; the wait ignores interrupts. The
        // counts are not read here: terminated runs under the pool's own lock, which they take.
        while (!done)
          condition.awaitUninterruptibly();
      }
      finally
      {
        this.lock.unlock();
      }
    }
    
    int pendingCount()
    {
      return getQueue().size();
    }
  }
  
  /**
   * Puts the specified query package files to the specified host 
   * and reports the transfer progress to the specified monitor.
   * 
   * @param endpoint the host to put the files to.
   * @param files the query package files.
   * @param monitor the callback object used to report the transfer 
   *        progress.
   */
  public void put(final DatafileEndpointInfo endpoint, 
                  final List<QueryPackageFile> files, 
                  final FileTransferMonitor monitor)
  {
    try
    {
      // Holding the service lock keeps a batch from being submitted while stop or restart changes
      // the state or the executor.
      this.lock.lock();
      
      // One wrapping monitor per batch, shared by all of its runnables.
      FileTransferMonitor m = new FileTransferServiceMonitor(monitor);
      // After stop the executor is shut down, so execute throws RejectedExecutionException until
      // restart.
      for (QueryPackageFile file : files)
        executor.execute(new SftpUploadRunnable(endpoint, m, file));
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  /**
   * Gets the specified query package files and writes them to the file system.
   * 
   * @param endpoint the host to get the files from.
   * @param files the query package files.
   * @param monitor the callback object used to report the transfer 
   *        progress.
   */
  public void get(final DatafileEndpointInfo endpoint, 
                  final List<QueryPackageFile> files, 
                  final FileTransferMonitor monitor)
  {
    try
    {
      this.lock.lock();
      
      FileTransferMonitor m = new FileTransferServiceMonitor(monitor);
      for (QueryPackageFile file : files)
        executor.execute(new SftpDownloadRunnable(endpoint, m, file));
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  /**
   * Gets the specified query package files from the AWS Amazon S3 service and 
   * writes them to the file system.
   * 
   * @param credentials temporary credentials for the AWS Amazon S3 service.
   * @param files the query package files.
   * @param monitor the callback object used to report the transfer 
   *        progress.
   */
  public void get(final Credentials credentials, 
                  final List<QueryPackageFile> files, 
                  final FileTransferMonitor monitor)
  {
    try
    {
      this.lock.lock();
      
      FileTransferMonitor m = new FileTransferServiceMonitor(monitor);
      for (QueryPackageFile file : files)
        executor.execute(new AwsDownloadRunnable(credentials, m, file));
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  /**
   * Stops all pending jobs in this service.  Any pending jobs that are 
   * not executed are cancelled.  This method blocks until all currently 
   * executing jobs have terminated.
   */
  public void stop()
  {
    try
    {
      this.lock.lock();
      
      // Stopping twice throws; restart is the only way back to running.
      if (!isRunning())
        throw new IllegalStateException("service is not running");
      
      this.state = STOPPED;
      // shutdown still runs queued tasks, but the state is already STOPPED, so each one sees count
      // return false at its first check and ends.
      executor.shutdown();
      // Blocks while holding the service lock, so put, get and restart wait until the pool drains.
      executor.awaitTermination();
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  /**
   * Restarts this service.
   */
  public void restart()
  {
    try
    {
      this.lock.lock();
      
      if (isRunning()) 
        throw new IllegalStateException("service is running");
      
      // The new pool uses the old maximum as both its core and its maximum size.
      this.executor = new FileTransferExecutor(executor.getMaximumPoolSize(), executor.getMaximumPoolSize());
      this.state = RUNNING;
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  /**
   * Gets whether this service is running or is processing query packages.
   * 
   * @return true if the service is currently running otherwise false.
   */
  public boolean isRunning()
  {
    return (this.state == RUNNING);
  }
}
