/*
 * Maps MAP_ELEMENT_REQUIRED rows, each a sequence-generated id and a requirement name. equals and
 * hashCode use both fields, and toString returns only the name, so the object prints as its label.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Whether a structure's element is required (e.g. Required, Recommended, Conditional).
 */
@Entity
@Table(name = "MAP_ELEMENT_REQUIRED")
public class MapElementRequired extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * The Java property is deRequiredName while the column is REQUIRED_NAME. HQL must use the
	 * property name, and only the column annotation ties it to the table.
	 */
	private String deRequiredName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MAP_ELEMENT_REQUIRED_SEQ")
	@SequenceGenerator(name = "MAP_ELEMENT_REQUIRED_SEQ", sequenceName = "MAP_ELEMENT_REQUIRED_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "REQUIRED_NAME")
	public String getDeRequiredName() {
		return this.deRequiredName;
	}
	public void setDeRequiredName(String deRequiredName) {
		this.deRequiredName = deRequiredName;
	}

	/**
	 * Compares id, deRequiredName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof MapElementRequired)) {
			return false;
		}
		MapElementRequired rhs = (MapElementRequired) object;
		// Both the id and the name must match. Two rows with the name Required but different ids
		// are unequal.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getDeRequiredName(), rhs.getDeRequiredName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Odd seeds, as HashCodeBuilder requires. A null id and null name give 1655237011 *
		// -794830673 * -794830673 with wraparound.
		return new HashCodeBuilder(1655237011, -794830673).append(this.getId()).append(this.getDeRequiredName()).toHashCode();
	}

	@Override
	public String toString() {
		// Returns the bare name, or null when it is unset.
		return this.deRequiredName;
	}
}
