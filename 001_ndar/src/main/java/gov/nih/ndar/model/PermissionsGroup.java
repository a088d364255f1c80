/*
 * Maps a PERMISSIONS_GROUP row to a title, a status string and a federated-site flag, with the id
 * drawn from PERMISSIONS_GROUP_SEQ at insert. It has no equals or hashCode, so two loaded copies
 * of the same group are equal only if they are the same object.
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

/**
 * A named group of users (title) whose member groups grant permissions on collections and
 * studies; status 'Active', and the flag of a federated site's group.
 */
@Entity
@Table(name = "PERMISSIONS_GROUP")
public class PermissionsGroup implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String title;
	/**
	 * The status is free text; nothing here limits its value or its case.
	 */
	private String status;
	/**
	 * The flag is a boxed Boolean, so a null column stays null; because the getter is named
	 * getIsFederatedSitePG, the bean property is isFederatedSitePG.
	 */
	private Boolean isFederatedSitePG;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PERMISSIONS_GROUP_SEQ")
	@SequenceGenerator(name = "PERMISSIONS_GROUP_SEQ", sequenceName = "PERMISSIONS_GROUP_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "TITLE")
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	@Column(name = "STATUS")
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

	@Column(name = "IS_FEDERATED_SITE_PG")
	public Boolean getIsFederatedSitePG() {
		return this.isFederatedSitePG;
	}
	public void setIsFederatedSitePG(Boolean isFederatedSitePG) {
		this.isFederatedSitePG = isFederatedSitePG;
	}
}
