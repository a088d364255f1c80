/*
 * Contract for a file record: a long id, a name, a size held in a long, a description and an int
 * status code.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface IFile {

	public long getId();
	public void setId(long value);
	public String getFileName();
	public void setFileName(String value);
	public long getFileSize();
	public void setFileSize(long value);
	public String getDescription();
	public void setDescription(String value);
	public int getStatus();
	public void setStatus(int value);

}
