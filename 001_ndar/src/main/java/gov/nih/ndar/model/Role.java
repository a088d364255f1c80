/*
 * Maps a ROLE row and serves it to Spring Security as a GrantedAuthority whose authority string is
 * the role name. Equality, hash, ordering and text form all rest on the name alone, so two Role
 * objects with the same name but different ids are equal.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.springframework.security.GrantedAuthority;

/**
 * A user's role. Its name (e.g. ROLE_PI) is the authority Spring Security checks.
 */
@Entity
@Table(name = "ROLE")
public class Role extends BaseObject implements Serializable, GrantedAuthority {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String name;

    /**
     * The no-argument constructor is the one JPA uses to create instances of loaded rows.
     */
    public Role() {
    }

    /**
     * Leaves the id null; the name alone is enough for equality and authority checks.
     */
    public Role(String name) {
        this.name = name;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ROLE_SEQ")
    @SequenceGenerator(name = "ROLE_SEQ", sequenceName = "ROLE_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "NAME")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Transient
    public String getAuthority() {
        return getName();
    }

    /**
     * The cast throws ClassCastException for an argument that is not a GrantedAuthority. A null
     * name sorts before any non-null authority and two nulls tie; otherwise String order applies,
     * so "ROLE_ADMIN" sorts before "ROLE_PI" because 'A' < 'P'.
     */
    public int compareTo(Object o) {
        String other = ((GrantedAuthority) o).getAuthority();
        if (getName() == null)
            return other == null ? 0 : -1;
        return other == null ? 1 : getName().compareTo(other);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Role))
            return false;
        return new EqualsBuilder().append(getName(), ((Role) o).getName()).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).append(getName()).toHashCode();
    }

    @Override
    public String toString() {
        // Returns the bare name, which is null when unset.
        return getName();
    }
}
