/*
 * Stores and finds User entities and also serves them to Spring Security as the UserDetailsService
 * used at login. loadUserByUsername and loadUserDetails map the account status to the exception
 * Spring Security expects. They also clear a lock after a waiting time and save the user through
 * save, which flushes the session. Most lookups match names case-insensitively and return the
 * first row. getUserPassword instead reads the table named by User's @Table annotation with plain
 * JDBC, outside the Hibernate session.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.UserDao;
import gov.nih.ndar.model.User;

import java.util.Date;
import java.util.List;

import javax.persistence.Table;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.security.Authentication;
import org.springframework.security.BadCredentialsException;
import org.springframework.security.userdetails.AuthenticationUserDetailsService;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UserDetailsService;
import org.springframework.security.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Repository;

/**
 * This class interacts with Spring and Hibernates 3 to save/delete and retrieve
 * Users objects methods.
 */
@Repository("userDao")
public class UserDaoHibernate extends GenericDaoHibernate<User, Long> implements UserDao, UserDetailsService, AuthenticationUserDetailsService
{

    public UserDaoHibernate()
    {
        super(User.class);
    }

    /**
     * @see gov.nih.ndar.dao.UserDao#getUsers()
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<User> getUsers()
    {
        // Usernames are sorted by their upper-case form, so "bob" comes before "Carl" even though
        // lower-case letters sort after upper-case ones in raw order.
        return getHibernateTemplate().find("from User u order by upper(u.username)");
    }

    /**
     * @see gov.nih.ndar.dao.UserDao#saveUser(User)
     */
    @Override
    public User saveUser(User user)
    {
        if (log.isDebugEnabled())
            log.debug("user's id: " + user.getId());

        // A new user gets its primary key here, which is why the same object can be returned as
        // the saved result.
        getHibernateTemplate().saveOrUpdate(user);

        // Flushing sends the SQL at once, so constraint errors show up in this call rather than at
        // commit.
        getHibernateTemplate().flush();

        return user;
    }

    /**
     * Overridden simply to call the saveUser method, which flushes the session.
     * 
     * @param user
     *            the user to save
     * @return the modified user (with a primary key set if they're new)
     */
    @Override
    public User save(User user)
    {

        return this.saveUser(user);

    }

    /**
     * This method provides an interface between our userDetailsService and
     * Spring's
     *
     * @see org.springframework.security.userdetails.UserDetailsService Its job is
     *      to return a UserDetails instance whose username matches what the user
     *      typed into the login form.
     */
    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException
    {

        // Both sides are lower-cased, so "JSmith" and "jsmith" find the same user.
        List users = getHibernateTemplate().find("from User where lower(username)=?", username.toLowerCase());

        if (users == null || users.isEmpty())
        {
            throw new UsernameNotFoundException("user '" + username + "' not found...");
        }
        else
        {
            String acctStatus = ((User) users.get(0)).getAccountStatus();
            // Requested and Rejected accounts raise BadCredentialsException with a message for
            // their status, while Deleted raises UsernameNotFoundException. Any other status goes
            // on to the lock check.
            if (acctStatus.equals("Requested") || acctStatus.equals("Rejected"))
            {
                String message = null;
                if (acctStatus.equals("Requested"))
                {
                    message = String.format("the specified user's account has not be approved - %s", username);
                }
                else
                {
                    message = String.format("the specified user's account has been rejected - %s", username);
                }
                throw new BadCredentialsException(message);
            }
            else if (acctStatus.equals("Deleted"))
            {
                throw new UsernameNotFoundException("user '" + username + "' not allowed to login..." + " Account Status is: " + acctStatus);
            }
            else
            {
                User user = (User) users.get(0);
                // a locked account is unlocked once 30 minutes have passed since the last failed login
                if (user.isAccountLocked() && user.getLastUnsuccessfulLoginDate() != null)
                {
                    Date today = new Date();
                    long diffmsec = today.getTime() - user.getLastUnsuccessfulLoginDate().getTime();
                    // Integer division truncates to whole minutes, so a last failure 30 min 59 s
                    // ago gives 30, which is not above 30, and the account stays locked. At 31
                    // minutes the account is unlocked, its failure counter is reset to zero, and
                    // it is saved before returning.
                    long diffmins = diffmsec / (60 * 1000);
                    if (diffmins > Long.parseLong("30"))
                    {
                        user.setAccountLocked(false);
                        user.setUnsuccessfulLoginAttemps(new Long(0));
                        this.save(user);
                        return user;
                    }
                }


                // The user is returned unchanged when not locked, when no failed-login date is
                // stored, or when the 30 minutes have not yet passed.
                return (UserDetails) users.get(0);
            }
        }
    }

    /*
     * this method is required for AuthenticationUserDetailsService; it loads the
     * user by the authentication's name
     */
    public UserDetails loadUserDetails(Authentication auth) throws UsernameNotFoundException
    {
        String name = auth.getName();
        // Delegates to the username lookup, so the same status checks and unlock rule apply.
        return loadUserByUsername(name);
    }

    /**
     * @see gov.nih.ndar.dao.UserDao#getUserByUsername(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public User getUserByUsername(String username)
    {
        // Returns null instead of throwing when no user matches, unlike loadUserByUsername.
        List<User> users = getHibernateTemplate().find("from User where lower (username)=?", username.toLowerCase());
        if ((users == null) || users.isEmpty())
        {
            return null;
        }
        else
        {
            return users.get(0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public User getUserByERACommonsId(String eraCommonsId)
    {
        // Only users whose deleted flag is null or 'N' qualify. All matches are logged by
        // username, and the first is returned, or null when none exist.
        List<User> users = getHibernateTemplate().find("from User where lower (era_commons_id)= ? " +
                                                       "and ((user_deleted) is null or (user_deleted) = 'N')", eraCommonsId.toLowerCase());

        if ((users == null) || users.isEmpty())
        {
            log.info(" $ No User ERA matches found");
            return null;
        }
        else
        {
            log.info(" $ User ERA matches found : " + users.size() + " - ");
            for (User u : users) {
                log.info(u.getUsername());
            }
            return users.get(0);
        }
    }

    // ---------------------------------------------------------------------------------

    /*
     * The password is read directly from the user table with Spring's JDBC
     * template.
     */

    /**
     * @see gov.nih.ndar.dao.UserDao#getUserPassword(String)
     */
    @Override
    public String getUserPassword(String username)
    {
        SimpleJdbcTemplate jdbcTemplate = new SimpleJdbcTemplate(SessionFactoryUtils.getDataSource(getSessionFactory()));
        Table table = AnnotationUtils.findAnnotation(User.class, Table.class);
        // The column value is read through JDBC, not loaded as an entity. No row for the username
        // makes queryForObject throw rather than return null.
        return jdbcTemplate.queryForObject("select password from " + table.name() + " where username=?", String.class, username);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<User> getUsersByStatus(String status)
    {
        String query = "from User u ";
        // The literal "all" skips the status filter. For "Approved", the query becomes from User u
        // where u.accountStatus=? order by u.username asc.
        boolean filterByStatus = !status.equals("all");
        if (filterByStatus)
        {
            query += "where u.accountStatus=? ";
        }

        query += "order by u.username asc";
        // The parameter is bound only when the placeholder was added, which keeps the number of
        // values equal to the number of placeholders.
        return filterByStatus ? getHibernateTemplate().find(query, status) : getHibernateTemplate().find(query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<User> getUsersByRequestedPendingStatus()
    {
        // Newest applications come first.
        String query = "from User u where u.accountStatus in ('Requested', 'Pending') order by u.applyDate desc";
        return getHibernateTemplate().find(query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<User> getNonDeletedUsers() {

        // Users with an external organization
        List<User> extOrgUsers = getHibernateTemplate().find("from User u where (u.userDeleted is null or u.userDeleted='N') and u.accountStatus in ('Approved', 'Pending') " +
                "and u.extOrgInfo is not null order by u.extOrgInfo.extOrgName, upper(u.lastName), upper(u.firstName)");

        // Users without an external organization
        List<User> users = getHibernateTemplate().find("from User u where (u.userDeleted is null or u.userDeleted='N') and u.accountStatus in ('Approved', 'Pending') " +
                "and u.extOrgInfo is null order by upper(u.lastName), upper(u.firstName)");

        // Users with an external organization come first, sorted by organization name, followed by
        // those without one. Both parts are sorted by last and then first name, ignoring case, and
        // both keep only non-deleted Approved or Pending accounts.
        extOrgUsers.addAll(users);
        return extOrgUsers;

    }

    /**
     * @see gov.nih.ndar.dao.UserDao#getUserByEmail(java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public User getUserByEmail(String email)
    {
        // The email is compared exactly, with case kept, unlike the username lookups.
        List<User> users = getHibernateTemplate().find("from User where email=?", email);
        if (users == null || users.isEmpty())
        {
            return null;
        }
        else
        {
            return users.get(0);
        }
    }

    /**
     * @param roleName
     *            the name of the role (e.g. ROLE_PI)
     * @return : a list of users who have the specified role!!
     */
    @Override
    public List<User> listUsersInRole(String roleName)
    {
        StringBuffer sb = new StringBuffer();
        // Users are joined to their roles and matched on role name. DISTINCT keeps each user once
        // even if the join yields several rows for them.
        sb.append("SELECT DISTINCT user ").append("from ").append(User.class.getName()+" user " ).append(" JOIN user.roles roles ")
                .append(" WHERE roles.name = ? " );
        return (List<User>) getHibernateTemplate().find(sb.toString(), roleName);
    }

}
