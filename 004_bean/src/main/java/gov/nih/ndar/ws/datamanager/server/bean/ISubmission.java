/*
 * Contract for a submission: an id, text dates, the users who created and submitted it, its
 * collection, title, abstract and data types, four dataset ids, and the list of uploaded files.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

import java.util.List;

public interface ISubmission {
	
	public long getId();
	public void setId(long id);
	public String getSubmittedDate();
	public void setSubmittedDate(String submittedDate);
	public IUser getSubmittedBy();
	public void setSubmittedBy(IUser submittedBy);
	public String getCreatedDate();
	public void setCreatedDate(String createdDate);
	public IUser getCreatedBy();
	public void setCreatedBy(IUser createdBy);
	public ICollection getCollection();
	public void setCollection(ICollection value);
	/**
	 * No setter is declared for the file list, unlike the other properties.
	 */
	public List<IUploadQueueObject> getSubmissionFiles();
	public String getTitle();
	public void setTitle(String value);
	public String getAbstractField();
	public void setAbstractField(String value);
	public String getNdarDataTypes();
	public void setNdarDataTypes(String value);
	public long getCaDatasetId();
	public void setCaDatasetId(long value);
	public long getGenDatasetId();
	public void setGenDatasetId(long value);
	public long getImgDatasetId();
	public void setImgDatasetId(long value);
	public long getOthDatasetId();
	public void setOthDatasetId(long value);
	/**
	 * Takes a tab string, like toMail on ICollection, IUser and IUploadQueueObject.
	 */
	public String toMail(String tab);


}
