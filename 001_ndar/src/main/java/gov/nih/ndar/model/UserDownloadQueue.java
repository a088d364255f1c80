/*
 * Maps one row of USER_DOWNLOAD_QUEUE: a User, an Integer status and a size in FILE_SIZE, with the
 * id in the column named ID and drawn from USER_DOWNLOAD_QUEUE_SEQ. Equality and hashing use id
 * and status, so changing the status changes both.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One entry of a user's download queue (USER_DOWNLOAD_QUEUE). Its id is the package id of the
 * package's files (QUERY_PACKAGE_FILE.PACKAGE_ID), and FILE_SIZE holds their summed size.
 */
@Entity
@Table(name = "USER_DOWNLOAD_QUEUE")
public class UserDownloadQueue extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the whole User object, which JPA resolves from USER_ID.
	 */
	private User userId;
	/**
	 * An Integer, so it can be null; EqualsBuilder treats two null statuses as equal.
	 */
	private Integer status;
	private Long fileSize;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_DOWNLOAD_QUEUE_SEQ")
	@SequenceGenerator(name = "USER_DOWNLOAD_QUEUE_SEQ", sequenceName = "USER_DOWNLOAD_QUEUE_SEQ", allocationSize = 1)
	@Column(name = "ID")
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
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
	public Integer getStatus() {
		return this.status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "FILE_SIZE")
	public Long getFileSize() {
		return this.fileSize;
	}
	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public boolean equals(Object object) {
		if (!(object instanceof UserDownloadQueue)) {
			return false;
		}
		UserDownloadQueue rhs = (UserDownloadQueue) object;
		// The same id with status 1 on one side and 2 on the other is unequal, so a status change
		// makes an entry differ from an older copy of the same row.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.status, rhs.status).isEquals();
	}

	public int hashCode() {
		// For id 10 and status 1: 31 times 47 plus 10 gives 1467, then 1467 times 47 plus 1 gives
		// 68950.
		return new HashCodeBuilder(31, 47).append(this.id).append(this.status).toHashCode();
	}

	public String toString() {
		// Prints the size too, but not the user.
		return new ToStringBuilder(this).append("id", this.id).append("status", this.status)
				.append("fileSize", this.fileSize).toString();
	}
}
