/*
 * Provides the generic DAO operations for MediatorPluginType entities, adding no queries of its
 * own.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorPluginTypeDao;
import gov.nih.ndar.model.MediatorPluginType;

public class MediatorPluginTypeDaoHibernate extends GenericDaoHibernate<MediatorPluginType, Long> implements MediatorPluginTypeDao {
    public MediatorPluginTypeDaoHibernate(Class<MediatorPluginType> persistentClass) {
        super(persistentClass);
    }
}
