package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DataElementCommentDao;
import gov.nih.ndar.model.DataElementComment;

import java.util.List;

public class DataElementCommentDaoHibernate extends GenericDaoHibernate<DataElementComment, Long>
		implements DataElementCommentDao {

	public DataElementCommentDaoHibernate(Class<DataElementComment> persistentClass) {
		super(persistentClass);
	}

	/**
	 * Delete all the comments belong to a specific data element.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void deleteCommentsByDataElement(long deId) {
        // The comments are loaded first because deleteAll removes entity instances rather than
        // rows matched by a condition. An element with no comments gives an empty list, and
        // nothing is deleted.
        List<DataElementComment> comments = getCommentsByDataElement(deId);
        getHibernateTemplate().deleteAll(comments);
	}

	/**
	 * Get all the comments belong to a specific data element.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DataElementComment> getCommentsByDataElement(long deId) {
		// Returns an empty list when the data element has no comments.
		return getHibernateTemplate().find("from DataElementComment dec where dec.deId = '" + deId + "'");
	}
}
