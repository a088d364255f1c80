/*
 * Reads shared-status rows, either one looked up by its status name or all of them.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.SharedStatusDao;
import gov.nih.ndar.model.SharedStatus;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("sharedStatusDao")
public class SharedStatusDaoHibernate extends GenericDaoHibernate<SharedStatus, Long> implements SharedStatusDao {

    public SharedStatusDaoHibernate(Class<SharedStatus> persistentClass) {
        super(persistentClass);
    }

    @Override
    public SharedStatus getSharedStatusByName(String name) {
        // Takes the first match. A name with no row throws IndexOutOfBoundsException from get(0)
        // rather than returning null.
        return (SharedStatus) getHibernateTemplate().find("from SharedStatus where statusName = ?", name).get(0);
    }

    @Override
    public List<SharedStatus> getAllSharedStatuses() {
        return getHibernateTemplate().loadAll(SharedStatus.class);
    }

}
