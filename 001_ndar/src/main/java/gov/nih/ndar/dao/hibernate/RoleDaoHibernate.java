package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.RoleDao;
import gov.nih.ndar.model.Role;

import java.util.List;

/**
 * Roles by name or id; removal goes by name.
 */
public class RoleDaoHibernate extends GenericDaoHibernate<Role, Long> implements RoleDao {

    public RoleDaoHibernate() {
        super(Role.class);
    }

    /**
     * Returns the first role with this exact name, or null when there is none.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Role getRoleByName(String name) {
        List<Role> roles = getHibernateTemplate().find("from Role where name=?", name);
        if (roles.isEmpty()) {
            return null;
        }
        return roles.get(0);
    }

    /**
     * Returns null when no role has this id.
     */
    @Override
    public Role getRoleById(Long id) {
        return get(id);
    }

    /**
     * Deletes the role with this name; an unknown name removes nothing.
     */
    @Override
    public void removeRole(String name) {
        Role role = getRoleByName(name);
        if (role != null) {
            getHibernateTemplate().delete(role);
        }
    }
}
