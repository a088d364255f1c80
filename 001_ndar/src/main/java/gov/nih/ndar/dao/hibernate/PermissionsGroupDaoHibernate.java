/*
 * Reads and removes permissions groups: active groups, federated-site groups, and lookup by title.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.PermissionsGroupDao;
import gov.nih.ndar.model.PermissionsGroup;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("permissionsGroupDao")
public class PermissionsGroupDaoHibernate extends NdarDaoHibernate<PermissionsGroup, Long> implements PermissionsGroupDao {
     public PermissionsGroupDaoHibernate() {
         super(PermissionsGroup.class);
     }


    public PermissionsGroupDaoHibernate(Class<PermissionsGroup> persistentClass) {
        super(persistentClass);
    }


    @Override
    public List<PermissionsGroup> getActiveGroups()
    {
      // Only groups whose status is 'Active' are returned, sorted by the federated-site flag and
      // then by id.
      return getHibernateTemplate().find("from PermissionsGroup where status ='Active' order by is_federated_site_pg, id");
    }
    @Override
    public PermissionsGroup getPermissionGroupByName(String name)
    {
        List<PermissionsGroup> results =  getHibernateTemplate().find("from PermissionsGroup where title=?", name);
        // The first group with that title, or null when none matches.
        return results.isEmpty() ? null : results.get(0);
    }
    @Override
    public void remove(Long id)
    {
        // An unknown id is a no-op because delete is called only when the group exists.
        PermissionsGroup pg = get(id);
        if (pg != null)
            getHibernateTemplate().delete(pg);

    }

    @Override
    public List<PermissionsGroup> getFederatedPermGroups() {
      return getHibernateTemplate().find("from PermissionsGroup where isFederatedSitePG ='1'");
    }
 }
