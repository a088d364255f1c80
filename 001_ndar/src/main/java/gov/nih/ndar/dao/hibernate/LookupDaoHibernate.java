package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.LookupDao;
import gov.nih.ndar.model.Role;

import java.util.List;

/**
 * Look-up lists for choosers; today only the roles.
 */
public class LookupDaoHibernate extends GenericDaoHibernate<Role, Long> implements LookupDao {

    public LookupDaoHibernate() {
        super(Role.class);
    }

    /**
     * Every role, ordered by name.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<Role> getRoles() {
        return getHibernateTemplate().find("from Role order by name");
    }
}
