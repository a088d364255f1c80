/*
 * Persistence contract for comments on data elements, read and deleted in bulk by the owning
 * element's id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataElementComment;

import java.util.List;

public interface DataElementCommentDao extends GenericDao<DataElementComment, Long> {

	public void deleteCommentsByDataElement(long dataElementId);
	public List<DataElementComment> getCommentsByDataElement(long dataElementId);
}
