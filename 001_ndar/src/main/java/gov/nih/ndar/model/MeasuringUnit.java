/*
 * Maps MEASURING_UNIT rows, each with a unit name and a unit type, and ids drawn from
 * MEASURING_UNIT_SEQ. A convenience constructor sets only the name. equals and hashCode cover the
 * id, name and type, while toString returns the name alone.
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
 * The unit a data element is measured in; its text is the unit name.
 */
@Entity
@Table(name = "MEASURING_UNIT")
public class MeasuringUnit extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String unitName;
	private String unitType;

	/**
	 * JPA instantiates entities through a no-argument constructor, so this one must stay even
	 * though another constructor exists.
	 */
	public MeasuringUnit() {
	}

	/**
	 * Sets only the name; the id and unitType stay null. Such a unit equals another only if that
	 * one also has a null id and type and the same name, for example two new MeasuringUnit("mg")
	 * objects.
	 */
	public MeasuringUnit(String unitName) {
		this.unitName = unitName;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEASURING_UNIT_SEQ")
	@SequenceGenerator(name = "MEASURING_UNIT_SEQ", sequenceName = "MEASURING_UNIT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "UNIT_NAME")
	public String getUnitName() {
		return this.unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	/**
	 * Part of equality: two units both named mg but with different types are unequal.
	 */
	@Column(name = "UNIT_TYPE")
	public String getUnitType() {
		return this.unitType;
	}
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * Compares id, unitName, unitType, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof MeasuringUnit)) {
			return false;
		}
		MeasuringUnit rhs = (MeasuringUnit) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getUnitName(), rhs.getUnitName())
				.append(this.getUnitType(), rhs.getUnitType()).isEquals();
	}

	@Override
	public int hashCode() {
		// Folds the fields in the same order equals checks them. Null fields add 0.
		return new HashCodeBuilder(1979211871, -633712243).append(this.getId()).append(this.getUnitName())
				.append(this.getUnitType()).toHashCode();
	}

	@Override
	public String toString() {
		// Returns just the unit name, or null when no name is set.
		return this.unitName;
	}
}
