/*
 * Reads UploadedFileType entities, either every row through loadAll or one row by id through a
 * query; saving and removal are inherited from GenericDaoHibernate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.UploadedFileTypeDao;
import gov.nih.ndar.model.UploadedFileType;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("uploadedFileTypeDao")
public class UploadedFileTypeDaoHibernate extends GenericDaoHibernate<UploadedFileType,Long> implements UploadedFileTypeDao
{

    public UploadedFileTypeDaoHibernate()
    {
        super(UploadedFileType.class);
    }

    public UploadedFileTypeDaoHibernate(Class<UploadedFileType> persistentClass)
    {
        super(persistentClass);
       
    }

    @Override
    public List<UploadedFileType> getAllFileTypes()
    {
        return getHibernateTemplate().loadAll(UploadedFileType.class);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public UploadedFileType getFileTypeById(Long id){
        // The first row with this id is returned. An unknown id makes get(0) throw
        // IndexOutOfBoundsException rather than return null.
        return (UploadedFileType) getHibernateTemplate().find("from UploadedFileType where id = ?", id).get(0);
    }
}
