/*
 * Reads and deletes MediatorQueryMap rows by their name column through HibernateTemplate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorQueryMapDao;
import gov.nih.ndar.model.MediatorQueryMap;

import java.util.List;

/**
 * A query map is every MediatorQueryMap row that carries the map's name.
 */
public class MediatorQueryMapDaoHibernate extends GenericDaoHibernate<MediatorQueryMap, Long> implements MediatorQueryMapDao {
    public MediatorQueryMapDaoHibernate(Class<MediatorQueryMap> persistentClass) {
        super(persistentClass);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<MediatorQueryMap> getQueryMapById(String name) {
        // Returns an empty list when no row carries the name.
        return getHibernateTemplate().find("FROM MediatorQueryMap WHERE name = ?", name);
    }

    @Override
    public void removeQueryMap(String name) {
        // Loads every row of the map and deletes each one; an unknown name deletes nothing.
        getHibernateTemplate().deleteAll(getQueryMapById(name));
    }
}
