/*
 * Queries DatasetPermission rows, which link a user to a dataset: either all rows of one user, or
 * whether at least one row exists for a given user and dataset pair.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DatasetPermissionDao;
import gov.nih.ndar.model.DatasetPermission;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("datasetPermissionDao")
public class DatasetPermissionDaoHibernate extends GenericDaoHibernate<DatasetPermission, Long> implements
        DatasetPermissionDao {

    public DatasetPermissionDaoHibernate(Class<DatasetPermission> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<DatasetPermission> getAllForUser(Long userId) {
        return getHibernateTemplate().find("from DatasetPermission where user.id=?", userId);
    }

    @Override
    public boolean contains(Long userId, Long datasetId) {
        List<DatasetPermission> permissions;
        permissions = getHibernateTemplate().find("from DatasetPermission where user.id=" + userId + " and dataset.id=" +
                datasetId);

        // One or more matching rows count as contained; only an empty result gives false.
        return !permissions.isEmpty();

    }

}
