/*
 * Extends the generic DAO with a persist-based create and a bulk fetch of several ids in one query
 * built from the entity's class name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.NdarDao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.SessionFactory;

public class NdarDaoHibernate<T, PK extends Serializable> extends GenericDaoHibernate<T, PK> implements NdarDao<T, PK> {

    public NdarDaoHibernate(Class<T> persistentClass) {
        super(persistentClass);
    }

    public NdarDaoHibernate(Class<T> persistentClass, SessionFactory sessionFactory) {
        super(persistentClass, sessionFactory);
    }

    @Override
    public void create(T object) {
        // Uses persist rather than save, so no generated id is returned to the caller.
        super.getHibernateTemplate().persist(object);
    }

    @Override
    public List<T> get(List<PK> ids) {

        StringBuffer hqlString = new StringBuffer("from ");
        // "1=2" is always false, so only the OR terms select rows. Ids [3, 7] give "from X where
        // 1=2 OR id=3 OR id=7", and an empty list returns no rows.
        hqlString.append(persistentClass.getName()).append(" where 1=2 ");
        for (PK id : ids) {
            hqlString.append(" OR id="+id);
        }
        // Logs the full query text at info level.
        log.info(hqlString.toString());
        return getHibernateTemplate().find(hqlString.toString());
    }

}
