/*
 * Contract for one download queue entry. It holds where a file sits (path, numeric site id, host,
 * and port as a string), the credentials to reach it, two flags, the file record and a creation
 * Date.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

import java.util.Date;

public interface IDownloadQueueObject {

	public String getFilePath();
	public void setFilePath(String value);
	public long getSftpSite();
	public void setSftpSite(long value);
	public String getHost();
	public void setHost(String value);
	public String getPort();
	public void setPort(String value);
	public String getSftpUser();
	public void setSftpUser(String value);
	/**
	 * DownloadQueueObject.toString prints this value as ****.
	 */
	public String getSftpPassword();
	public void setSftpPassword(String value);
	public boolean isDownloadable();
	public void setDownloadable(boolean value);
	public boolean isIsPackage();
	public void setIsPackage(boolean value);
	public IFile getFile();
	public void setFile(IFile file);
	public Date getCreatedDate();
	public void setCreatedDate(Date createdDate);
	public boolean getHasAssociated();
	public void setHasAssociated(boolean hasAssociated);
}
