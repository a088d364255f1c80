/*
 * Lists AttachedFile rows for one collection, split by the type of the linked file: 'account'
 * files for the attached list and 'collection' files for the uploaded list.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.AttachedFileDao;
import gov.nih.ndar.model.AttachedFile;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("attachedFileDao")
public class AttachedFileDaoHibernate extends GenericDaoHibernate<AttachedFile, Long> implements AttachedFileDao {

	public AttachedFileDaoHibernate(Class<AttachedFile> persistentClass) {
		super(persistentClass);
	}

	@Override
	public List<AttachedFile> getAttachedCollectionFiles(long collectionId) {
		// The collection id is written into the HQL as a quoted literal; the file type is a fixed
		// constant, not a parameter.
		return getHibernateTemplate().find(
				"from AttachedFile where collection.id='" + collectionId + "' and file.type='" + "account" + "'");
	}
	
	@Override
	public List<AttachedFile> getUploadedCollectionFiles(long collectionId) {
		return getHibernateTemplate().find(
				"from AttachedFile where collection.id='" + collectionId + "' and file.type='" + "collection" + "'");
	}
	
}
