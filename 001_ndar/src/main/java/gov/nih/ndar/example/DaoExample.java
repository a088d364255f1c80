/*
 * Runs a small end-to-end check of the user DAOs from the command line. It starts the Spring DAO
 * context and writes a role, a user and a privilege grant. It then reads them back through the
 * login lookup, the role queries and the privilege listing. The saves are ordered so that each
 * object is stored before anything that refers to it, and the context is closed whatever happens.
 */
package gov.nih.ndar.example;

import gov.nih.ndar.dao.PrivilegeDao;
import gov.nih.ndar.dao.RoleDao;
import gov.nih.ndar.dao.UserDao;
import gov.nih.ndar.dao.UserPrivilegeDao;
import gov.nih.ndar.model.Privilege;
import gov.nih.ndar.model.Role;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserPrivilege;

import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.security.userdetails.UserDetails;

/**
 * Loads the DAO context (applicationContext-dao.xml, on the H2 stand-in by default), saves a role,
 * a user in that role and a privilege granted to the user through the DAOs, and prints what it
 * reads back.
 */
public class DaoExample {

    public static void main(String[] args) {
        ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        // The finally block closes the context, releasing its beans, even when a DAO call throws.
        try {
            RoleDao roleDao = ctx.getBean("roleDao", RoleDao.class);
            UserDao userDao = ctx.getBean("userDao", UserDao.class);
            PrivilegeDao privilegeDao = ctx.getBean("privilegeDao", PrivilegeDao.class);
            UserPrivilegeDao userPrivilegeDao = ctx.getBean("userPrivilegeDao", UserPrivilegeDao.class);

            // The role is saved first so that the user added to it below refers to a persisted
            // role.
            Role role = roleDao.save(new Role("ROLE_PI"));
            User user = new User();
            user.setUsername("jdoe");
            user.setPassword("secret");
            user.setFirstName("Jane");
            user.setLastName("Doe");
            user.setAccountStatus("Approved");
            user.getRoles().add(role);
            userDao.save(user);
            Privilege privilege = new Privilege();
            privilege.setPrivilegeName("DOWNLOAD");
            // The privilege is stored before the grant that points at it is written.
            privilegeDao.save(privilege);
            UserPrivilege grant = new UserPrivilege();
            grant.setUser(user);
            grant.setPrivilege(privilege);
            grant.setStatus("Approved");
            userPrivilegeDao.setUserPrivilege(grant);
            System.out.println("saved:  " + role + ", " + user + ", " + grant);

            UserDetails login = userDao.loadUserByUsername("JDOE");
            System.out.println("login:  " + login.getUsername() + " " + Arrays.toString(login.getAuthorities()));
            // getRoleByName returns null for an unknown name, so this line depends on the role
            // saved above.
            System.out.println("role:   " + roleDao.getRoleByName("ROLE_PI").getId() + " " + userDao.listUsersInRole("ROLE_PI"));
            System.out.println("grants: " + userPrivilegeDao.getPrivilegesForUser(user.getId()));
        } finally {
            ctx.close();
        }
    }
}
