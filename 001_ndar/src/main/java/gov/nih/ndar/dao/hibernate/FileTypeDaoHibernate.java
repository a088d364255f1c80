/*
 * Reads FileType rows: all of them, all but one fixed id, or a single row by id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.FileTypeDao;
import gov.nih.ndar.model.FileType;

import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.FileTypeDao
 */

@Repository("fileTypeDao")
public class FileTypeDaoHibernate extends GenericDaoHibernate<FileType, Long> implements FileTypeDao {

	public FileTypeDaoHibernate(Class<FileType> persistentClass) {
        super(persistentClass);
    }

	@Override
	public List<FileType> getAllFileTypes() {
		// loadAll returns every FileType row, with no filter and no defined order.
		return getHibernateTemplate().loadAll(FileType.class);
	}
	
	@Override
	public List<FileType> getAllFileTypesButSTADSA() {
		// Excludes only the row whose id is 1.
		List<FileType> filetypes = getHibernateTemplate().find("from FileType where (id <> 1)");
		return filetypes;
	}
	
	@Override
	public FileType getFileTypeById(Long id) {
		// Uses a query rather than a direct load, so a missing id throws IndexOutOfBoundsException
		// from get(0).
		FileType filetype = (FileType) getHibernateTemplate().find("from FileType where id = ?", id).get(0);
		return filetype;
	}
}
