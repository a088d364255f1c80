/*
 * Reads mediator translations by map element id and bulk-deletes translations by table name and
 * source id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorTranslationDao;
import gov.nih.ndar.model.MediatorTranslation;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class MediatorTranslationDaoHibernate extends GenericDaoHibernate<MediatorTranslation, Long> implements MediatorTranslationDao {
    public MediatorTranslationDaoHibernate(Class<MediatorTranslation> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<MediatorTranslation> getTranslationByMapElement(Long mapElementId) {
        return getHibernateTemplate().find("FROM MediatorTranslation WHERE mapElementId = ?", mapElementId);
    }

    @Override
    public int deleteAll(String tableName, Long sourceId)  {
        // Opens its own session, not the template's, so this method must begin, commit or roll
        // back, and close everything itself.
        Session session = getSessionFactory().openSession();
        Transaction tx = null;
        try {
            tx = session.beginTransaction();
            // The bulk HQL delete runs in the database without loading entities. It returns the
            // number of rows removed, which becomes the method's result.
            int result = session.createQuery("DELETE MediatorTranslation WHERE tableName = :tablename AND source.id = :sourceId")
                    .setString("tablename", tableName)
                    .setLong("sourceId", sourceId)
                    .executeUpdate();
            tx.commit();
            return result;
        } catch (HibernateException ex) {
            // The transaction is null if beginTransaction itself failed, so rollback is only
            // attempted when it exists; the exception is rethrown either way.
            if ( tx!=null ) tx.rollback();
            throw ex;
        } finally {
            // Runs on success and on failure, so the opened session is always released.
            session.close();
        }
    }
}
