/*
 * Contract for one upload queue entry: its submission id, user-side and remote paths, created and
 * completed dates as text, the file record and an MD5 sum string.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface IUploadQueueObject {

	public long getSubmissionId();
	public void setSubmissionId(long value);
	public String getFileUserPath();
	public void setFileUserPath(String value);
	public String getFileRemotePath();
	public void setFileRemotePath(String value);
	public String getCreatedDate();
	public void setCreatedDate(String value);
	public String getCompletedDate();
	public void setCompletedDate(String value);
	public IFile getFile();
	public void setFile(IFile file);
	public String toMail(String tab);
	public String getMd5Sum();
	public void setMd5Sum(String md5Sum);

}
