/*
 * Maps an alias row: a name column and a many-to-one link to the MapElement it belongs to, with a
 * sequence-generated id. Equality and hashing use only id and name, and the text form is the bare
 * name.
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

/**
 * Another name under which a map element of a data structure is known.
 */
@Entity
@Table(name = "ALIAS")
public class Alias extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String name;
	private MapElement mapElement;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ALIAS_SEQ")
	@SequenceGenerator(name = "ALIAS_SEQ", sequenceName = "ALIAS_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "ALIAS_NAME")
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Many aliases may point at one map element through MAP_ELEMENT_ID.
	 */
	@ManyToOne
	@JoinColumn(name = "MAP_ELEMENT_ID")
	public MapElement getMapElement() {
		return this.mapElement;
	}
	public void setMapElement(MapElement mapElement) {
		this.mapElement = mapElement;
	}

	/**
	 * Compares id, name, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Alias)) {
			return false;
		}
		Alias rhs = (Alias) object;
		// The map element is left out of the comparison, so aliases with equal id and name compare
		// equal whatever element they point to.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getName(), rhs.getName()).isEquals();
	}

	@Override
	public int hashCode() {
		// The hash is built from the same id and name as equals, so equal aliases hash alike.
		return new HashCodeBuilder(-1465413351, 1306216763).append(this.getId()).append(this.getName()).toHashCode();
	}

	@Override
	public String toString() {
		// Returns just the name, which is null until it is set.
		return this.name;
	}
}
