/*
 * Tests user and role storage and login against the DAO beans of the Spring context in
 * applicationContext-dao.xml, which is loaded once for the whole class and shared by every test.
 * The user helper saves accounts whose password is derived from the name, and the tests then check
 * login lookup, account status, lock expiry, password lookup, role membership listing and role
 * removal. Nothing here clears stored rows between tests, so each test saves users and roles under
 * names that no other test uses.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.Role;
import gov.nih.ndar.model.User;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.security.BadCredentialsException;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UsernameNotFoundException;

/**
 * Tests of users, roles and login, through the DAO context as DaoExample loads it.
 */
public class UserRoleDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    private static UserDao userDao;
    private static RoleDao roleDao;

    /**
     * Runs once before the first test, so every test shares one context and one pair of DAO beans;
     * closeContext releases the context after the last test.
     */
    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        userDao = ctx.getBean("userDao", UserDao.class);
        roleDao = ctx.getBean("roleDao", RoleDao.class);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * Password is the name plus "-pw", so "PwUser" is stored with "PwUser-pw", which
     * getUserPasswordMatchesTheExactName relies on. Roles are added to the user's role set before
     * the save, so they are stored together with the user, and the saved instance is returned.
     */
    private static User user(String name, String status, Role... roles) {
        User u = new User();
        u.setUsername(name);
        u.setPassword(name + "-pw");
        u.setAccountStatus(status);
        u.getRoles().addAll(Arrays.asList(roles));
        return userDao.save(u);
    }

    @Test
    public void loginFindsUserWhateverTheCaseWithItsRolesAsAuthorities() {
        Role pi = roleDao.save(new Role("ROLE_LOGIN_PI"));
        user("MixedCase", "Approved", pi);
        // The lookup name has every letter's case inverted, yet the stored "MixedCase" is found
        // and reported as stored, with exactly its one role as authority.
        UserDetails details = userDao.loadUserByUsername("mIXEDcASE");
        assertEquals("MixedCase", details.getUsername());
        assertEquals("ROLE_LOGIN_PI", details.getAuthorities()[0].getAuthority());
        assertEquals(1, details.getAuthorities().length);
    }

    @Test
    public void loginRefusesRequestedDeletedAndUnknownAccounts() {
        user("requested1", "Requested");
        user("deleted1", "Deleted");
        // "nobody" was never saved. The catch below expects the Requested account to fail with a
        // plain BadCredentialsException, and the Deleted and unknown accounts with
        // UsernameNotFoundException.
        for (String name : new String[] { "requested1", "deleted1", "nobody" }) {
            try {
                userDao.loadUserByUsername(name);
                fail(name);
            } catch (BadCredentialsException e) {
                // UsernameNotFoundException is a BadCredentialsException
                assertEquals(!"requested1".equals(name), e instanceof UsernameNotFoundException);
            }
        }
    }

    @Test
    public void loginClearsOnlyALockOlderThanThirtyMinutes() {
        for (String name : new String[] { "lockedOld", "lockedNew" }) {
            User u = new User();
            u.setUsername(name);
            u.setAccountStatus("Approved");
            u.setAccountLocked(true);
            u.setUnsuccessfulLoginAttemps(5L);
            // lockedOld failed 45 minutes ago (2,700,000 ms) and lockedNew 10 minutes ago (600,000
            // ms), one on each side of the thirty-minute limit.
            u.setLastUnsuccessfulLoginDate(new Date(System.currentTimeMillis() - ("lockedOld".equals(name) ? 45 : 10) * 60000L));
            userDao.save(u);
        }
        // Loading clears the old lock and stores the change: the reload, by the lower-case name,
        // shows the account unlocked and the attempt count reset to 0.
        assertTrue(userDao.loadUserByUsername("lockedOld").isAccountNonLocked());
        User reloaded = userDao.getUserByUsername("lockedold");
        assertFalse(reloaded.isAccountLocked());
        assertEquals(Long.valueOf(0), reloaded.getUnsuccessfulLoginAttemps());

        // The recent lock survives the login lookup, and the count of 5 stays as saved.
        assertFalse(userDao.loadUserByUsername("lockedNew").isAccountNonLocked());
        assertEquals(Long.valueOf(5), userDao.getUserByUsername("lockedNew").getUnsuccessfulLoginAttemps());
    }

    @Test
    public void getUserPasswordMatchesTheExactName() {
        user("PwUser", "Approved");
        assertEquals("PwUser-pw", userDao.getUserPassword("PwUser"));
        try {
            // Unlike loadUserByUsername, this lookup is case sensitive: the lower-case name finds
            // no row and throws.
            userDao.getUserPassword("pwuser");
            fail();
        } catch (EmptyResultDataAccessException expected) {
        }
    }

    @Test
    public void listUsersInRoleGivesEachMemberOnce() {
        Role a = roleDao.save(new Role("ROLE_LIST_A"));
        Role b = roleDao.save(new Role("ROLE_LIST_B"));
        // inBoth is in both roles, so a join over roles could return it twice. Expecting exactly 2
        // users checks that each member of ROLE_LIST_A comes back once and that inB is left out.
        user("inBoth", "Approved", a, b);
        user("inA", "Approved", a);
        user("inB", "Approved", b);
        List<User> users = userDao.listUsersInRole("ROLE_LIST_A");
        HashSet<String> names = new HashSet<String>();
        for (User u : users) {
            names.add(u.getUsername());
        }
        assertEquals(2, users.size());
        assertEquals(new HashSet<String>(Arrays.asList("inBoth", "inA")), names);
    }

    @Test
    public void roleIsSavedFoundByNameAndRemovedByName() {
        Long id = roleDao.save(new Role("ROLE_TEMP")).getId();
        assertEquals(id, roleDao.getRoleByName("ROLE_TEMP").getId());
        assertEquals("ROLE_TEMP", roleDao.getRoleById(id).getName());
        // After removal by name, the lookup by name and the lookup by the saved id both give null.
        roleDao.removeRole("ROLE_TEMP");
        assertNull(roleDao.getRoleByName("ROLE_TEMP"));
        assertNull(roleDao.get(id));
    }
}
