/*
 * Implements the generic load, list, save and remove operations by handing each one to Spring's
 * HibernateTemplate, keyed by the entity class held in persistentClass. Subclasses fix the type
 * parameters, pass their class up and add their own queries on the same template.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * GenericDao on Spring's HibernateTemplate. Each subclass names its entity class; the session
 * factory is set by the Spring context (sessionFactory property) or passed to the constructor.
 */
public class GenericDaoHibernate<T, PK extends Serializable> extends HibernateDaoSupport implements GenericDao<T, PK> {

    /**
     * getClass() gives the runtime subclass, so log lines carry the concrete DAO's name.
     */
    protected final Log log = LogFactory.getLog(getClass());

    protected Class<T> persistentClass;

    /**
     * The session factory is left unset here; HibernateDaoSupport builds the template from it, so
     * it must be set before any DAO method runs.
     */
    public GenericDaoHibernate(Class<T> persistentClass) {
        this.persistentClass = persistentClass;
    }

    public GenericDaoHibernate(Class<T> persistentClass, SessionFactory sessionFactory) {
        this.persistentClass = persistentClass;
        setSessionFactory(sessionFactory);
    }

    @Override
    public List<T> getAll() {
        return getHibernateTemplate().loadAll(persistentClass);
    }

    @Override
    public T get(PK id) {
        // Hibernate's get checks the session, then the database, and yields null for an unknown
        // id.
        return getHibernateTemplate().get(persistentClass, id);
    }

    @Override
    public T save(T object) {
        getHibernateTemplate().saveOrUpdate(object);
        // The argument itself is returned, so the caller's reference carries any id that the save
        // assigned.
        return object;
    }

    @Override
    public void remove(PK id) {
        // The entity is loaded first because HibernateTemplate.delete takes an entity, not an id.
        getHibernateTemplate().delete(get(id));
    }
}
