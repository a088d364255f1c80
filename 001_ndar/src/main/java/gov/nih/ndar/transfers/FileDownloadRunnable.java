package gov.nih.ndar.transfers;

import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.FilenameUtils;

/**
 * Copies from the file's path to its alias on the local disk.
 */
public abstract class FileDownloadRunnable extends FileTransferRunnable
{
  FileDownloadRunnable(final FileTransferMonitor monitor, 
                       final QueryPackageFile file) 
  {
    super(monitor, file, file.getPath(), file.getAlias());
  }
  
  @Override
  void beforeExecute()
  {
    // Runs under the executor lock, so only one run at a time creates parent directories.
    new File(FilenameUtils.getFullPath(getDestination())).mkdirs();
  }

  @Override
  void afterExecute(Throwable t)
  {
    FileTransferMonitor monitor = getMonitor();
    QueryPackageFile file = getQueryPackageFile();
    String filename = getDestination();
    
    // The pool's throwable is used first; the one recorded by run is the fallback.
    if (t == null)
      t = getThrowable();
    // A failed download leaves no partial file behind.
    if (t != null)
    {
      delete(filename);
      monitor.failed(file, t);
    }
    else if (isRunning())
    {
      monitor.completed(file);
    }
    else
    {
      // Stopped without an error: the partial file is removed, and neither completed nor failed is
      // reported, so the file count does not include it.
      delete(filename);
    }
  }
  
  /**
   * Reads the specified source and writes its data to the specified 
   * output stream.
   * 
   * @param output the output stream to transfer data to.
   * @param src the source.
   * @param monitor the transfer monitor.
   * @throws  IOException If an I/O error occurs.
   */
  protected abstract void get(final OutputStream output, 
                              final String src,  
                              final FileTransferMonitor monitor) throws IOException;

  @Override
  protected final void doRun() throws Exception 
  {
    OutputStream output = null;
    
    try
    {
      // FileOutputStream truncates an existing file at the destination.
      output = new BufferedOutputStream(new FileOutputStream(getDestination()));
      get(output, getSource(), getMonitor());
    }
    finally
    {
      if (output != null)
        Util.close(output);
    }
  }
}
