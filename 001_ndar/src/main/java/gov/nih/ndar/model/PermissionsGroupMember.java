/*
 * Maps a PERMISSIONS_GROUP_MEMBER row that links one user to one permissions group through
 * many-to-one joins, along with a status string. The id comes from PERMISSIONS_GROUP_MEMBER_SEQ
 * when the row is inserted. The class defines no equality of its own, so instances compare by
 * identity.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A user's membership of a permissions group, with its status ('Approved', 'Pending').
 */
@Entity
@Table(name = "PERMISSIONS_GROUP_MEMBER")
public class PermissionsGroupMember implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the PermissionsGroup entity itself, joined on PERMISSIONS_GROUP_ID; both the getter
	 * and the setter work with the entity.
	 */
	private PermissionsGroup permissionsGroupId;
	/**
	 * Holds the User entity itself, joined on USER_ID.
	 */
	private User userId;
	/**
	 * Plain string; nothing here restricts it to the values named in the class comment.
	 */
	private String status;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PERMISSIONS_GROUP_MEMBER_SEQ")
	@SequenceGenerator(name = "PERMISSIONS_GROUP_MEMBER_SEQ", sequenceName = "PERMISSIONS_GROUP_MEMBER_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "PERMISSIONS_GROUP_ID")
	public PermissionsGroup getPermissionsGroupId() {
		return this.permissionsGroupId;
	}
	public void setPermissionsGroupId(PermissionsGroup permissionsGroupId) {
		this.permissionsGroupId = permissionsGroupId;
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	public User getUserId() {
		return this.userId;
	}
	public void setUserId(User userId) {
		this.userId = userId;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
