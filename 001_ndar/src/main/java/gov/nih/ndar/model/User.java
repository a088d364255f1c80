/*
 * Maps one row of USERS to an account that Spring Security can use directly as its UserDetails.
 * Profile fields, the account status string, the lock flag and the failed-login counters are plain
 * columns, and roles come through the USER_ROLE join table. The UserDetails getters are transient
 * and computed: expiry, credential expiry and enabled are constant true, so only the lock flag and
 * the roles affect what Spring Security decides from this object. Identity uses id and username.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.springframework.security.GrantedAuthority;
import org.springframework.security.userdetails.UserDetails;

/**
 * An NDAR account, as Spring Security reads it: its roles are the authorities, and a locked
 * account is not "non locked". The status checks are UserDaoHibernate's.
 */
@Entity
@Table(name = "USERS")
public class User extends BaseObject implements Serializable, UserDetails {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String username;
    /**
     * Handed to Spring Security through getPassword as the credential to check at login.
     */
    private String password;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * A free string column; none of the UserDetails checks below read it.
     */
    private String accountStatus;
    private Date applyDate;
    private String userDeleted;
    private String eraCommonsId;
    private ExtOrgInfo extOrgInfo;
    /**
     * A primitive, so a new User starts unlocked (false).
     */
    private boolean accountLocked;
    /**
     * A Long, so it is null until set; unboxing it for arithmetic while null throws
     * NullPointerException.
     */
    private Long unsuccessfulLoginAttemps;
    private Date lastUnsuccessfulLoginDate;
    /**
     * Starts empty rather than null, so getAuthorities on a new user returns an empty array
     * instead of failing.
     */
    private Set<Role> roles = new HashSet<Role>();

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USERS_SEQ")
    @SequenceGenerator(name = "USERS_SEQ", sequenceName = "USERS_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "USERNAME")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Column(name = "PASSWORD")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "FIRST_NAME")
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Column(name = "LAST_NAME")
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Requested, Pending, Approved, Rejected or Deleted.
     */
    @Column(name = "ACCOUNT_STATUS")
    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "APPLY_DATE")
    public Date getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * 'N' or null for a user that is not deleted.
     */
    @Column(name = "USER_DELETED")
    public String getUserDeleted() {
        return userDeleted;
    }

    public void setUserDeleted(String userDeleted) {
        this.userDeleted = userDeleted;
    }

    @Column(name = "ERA_COMMONS_ID")
    public String getEraCommonsId() {
        return eraCommonsId;
    }

    public void setEraCommonsId(String eraCommonsId) {
        this.eraCommonsId = eraCommonsId;
    }

    @ManyToOne
    @JoinColumn(name = "EXT_ORG_INFO_ID")
    public ExtOrgInfo getExtOrgInfo() {
        return extOrgInfo;
    }

    public void setExtOrgInfo(ExtOrgInfo extOrgInfo) {
        this.extOrgInfo = extOrgInfo;
    }

    @Column(name = "ACCOUNT_LOCKED")
    public boolean isAccountLocked() {
        return accountLocked;
    }

    public void setAccountLocked(boolean accountLocked) {
        this.accountLocked = accountLocked;
    }

    @Column(name = "UNSUCCESSFUL_LOGIN_ATTEMPTS")
    public Long getUnsuccessfulLoginAttemps() {
        return unsuccessfulLoginAttemps;
    }

    public void setUnsuccessfulLoginAttemps(Long unsuccessfulLoginAttemps) {
        this.unsuccessfulLoginAttemps = unsuccessfulLoginAttemps;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "LAST_UNSUCCESSFUL_LOGIN_DATE")
    public Date getLastUnsuccessfulLoginDate() {
        return lastUnsuccessfulLoginDate;
    }

    public void setLastUnsuccessfulLoginDate(Date lastUnsuccessfulLoginDate) {
        this.lastUnsuccessfulLoginDate = lastUnsuccessfulLoginDate;
    }

    /**
     * Loaded eagerly: Spring Security reads the authorities after the DAO's session is closed.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(name = "USER_ROLE", joinColumns = @JoinColumn(name = "USER_ID"), inverseJoinColumns = @JoinColumn(name = "ROLE_ID"))
    public Set<Role> getRoles() {
        return roles;
    }

    public void setRoles(Set<Role> roles) {
        this.roles = roles;
    }

    /**
     * Transient keeps this and the other UserDetails getters below out of the USERS mapping, since
     * JPA otherwise maps every getter under property access.
     */
    @Transient
    public GrantedAuthority[] getAuthorities() {
        // The array is sized to the set, so toArray fills and returns it; each Role must be a
        // GrantedAuthority or the copy throws ArrayStoreException.
        return roles.toArray(new GrantedAuthority[roles.size()]);
    }

    @Transient
    public boolean isAccountNonExpired() {
        // Constant true, so an account never counts as expired here.
        return true;
    }

    @Transient
    public boolean isAccountNonLocked() {
        return !accountLocked;
    }

    @Transient
    public boolean isCredentialsNonExpired() {
        return true;
    }

    @Transient
    public boolean isEnabled() {
        // Constant true, so accountStatus and userDeleted play no part in Spring Security's
        // enabled check.
        return true;
    }

    /**
     * First and last name, as shown for the last modifier of a data structure.
     */
    @Transient
    public String getCompleteName() {
        // String concatenation turns a null part into the text null, so a user with no first name
        // shows as "null" followed by the last name.
        return getFirstName() + " " + getLastName();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof User))
            return false;
        User rhs = (User) o;
        // Two unsaved users with null ids and the same username are equal.
        return new EqualsBuilder().append(getId(), rhs.getId()).append(getUsername(), rhs.getUsername()).isEquals();
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in after multiplying by 1281807263, in int arithmetic that
        // wraps; a null field adds 0.
        return new HashCodeBuilder(-1416151931, 1281807263).append(getId()).append(getUsername()).toHashCode();
    }

    @Override
    public String toString() {
        // Prints id, username and account status only; password, email and roles are not printed.
        return new ToStringBuilder(this).append("id", id).append("username", username)
                .append("accountStatus", accountStatus).toString();
    }
}
