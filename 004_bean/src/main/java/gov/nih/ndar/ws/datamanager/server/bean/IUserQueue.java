/*
 * Pairs one user with download and upload entry lists, which have getters only, and a prototype
 * flag.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

import java.util.List;

public interface IUserQueue {

	public IUser getUser();
	public void setUser(IUser value);
	public List<IDownloadQueueObject> getDownload(); 
	public List<IUploadQueueObject> getUpload();
	public boolean getIsPrototype();
	public void setIsPrototype(boolean value);

}
