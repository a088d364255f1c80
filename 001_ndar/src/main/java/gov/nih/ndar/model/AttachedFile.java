/*
 * Links one UserFile to one Collection in its own row, with a sequence-generated id. Both ends are
 * many-to-one, so a collection can hold many attached files and one file can be attached to
 * several collections. Without an equals override, instances compare by object identity.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A user file attached to a collection.
 */
@Entity
@Table(name = "ATTACHED_FILE")
public class AttachedFile implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Collection collection;
	private UserFile file;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ATTACHED_FILE_SEQ")
	@SequenceGenerator(name = "ATTACHED_FILE_SEQ", sequenceName = "ATTACHED_FILE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * No cascade is declared on either link, so removing an attachment row leaves the collection
	 * and the file in place.
	 */
	@ManyToOne
	@JoinColumn(name = "COLLECTION_ID")
	public Collection getCollection() {
		return this.collection;
	}
	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	@ManyToOne
	@JoinColumn(name = "USER_FILE_ID")
	public UserFile getFile() {
		return this.file;
	}
	public void setFile(UserFile file) {
		this.file = file;
	}
}
