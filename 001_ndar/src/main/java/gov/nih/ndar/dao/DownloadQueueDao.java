/*
 * Persistence contract for users' download queue entries, with save, listing per user, a file size
 * update, and two ways to change status.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserDownloadQueue;

import java.util.List;

public interface DownloadQueueDao extends GenericDao<UserDownloadQueue, Long> {

	public void saveDownload(UserDownloadQueue download);
	public void updateStatus(UserDownloadQueue download);
	public List<UserDownloadQueue> getAllDownloads(User u);
	public void calculateAndUpdateFileSize(Long downloadId);
	public void updateStatusById(Long downloadId, Integer newStatus);
}
