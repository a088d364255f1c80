package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A state a collection can be in; the DAO lists them and finds one by id.
 */
@Entity
@Table(name = "COLLECTION_STATE")
public class CollectionState implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COLLECTION_STATE_SEQ")
	@SequenceGenerator(name = "COLLECTION_STATE_SEQ", sequenceName = "COLLECTION_STATE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
}
