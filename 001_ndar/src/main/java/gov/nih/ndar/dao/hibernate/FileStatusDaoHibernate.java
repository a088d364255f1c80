/*
 * Fetches a FileStatus by its name through the inherited Hibernate template.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.FileStatusDao;
import gov.nih.ndar.model.FileStatus;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.FileStatusDao
 */

@Repository("fileStatusDao")
public class FileStatusDaoHibernate extends GenericDaoHibernate<FileStatus, Long> implements FileStatusDao {

	public FileStatusDaoHibernate(Class<FileStatus> persistentClass) {
		super(persistentClass);

	}

	@Override
	public FileStatus getFileStatusByName(String name) {
		// Returns the first row whose fileStatusName equals the argument. With no such row, get(0)
		// throws IndexOutOfBoundsException.
		return ((FileStatus) getHibernateTemplate().find("from FileStatus where fileStatusName = ?", name).get(0));
	}
}
