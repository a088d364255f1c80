/*
 * Maps each COUNTRY row to an object known only by its database id, which the sequence fills in on
 * first save. equals, hashCode and toString all work from that one id, so they agree with each
 * other.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Row of the COUNTRY look-up table, read by CountryDao.
 */
@Entity
@Table(name = "COUNTRY")
public class Country extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "COUNTRY_SEQ")
	@SequenceGenerator(name = "COUNTRY_SEQ", sequenceName = "COUNTRY_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public boolean equals(Object object) {
		if (!(object instanceof Country)) {
			return false;
		}
		// EqualsBuilder counts two null ids as equal, so two unsaved countries compare equal until
		// each gets its id.
		return new EqualsBuilder().append(this.id, ((Country) object).id).isEquals();
	}

	public int hashCode() {
		// The hash starts at 19, multiplies by 41 and adds the id's hash: id 5 gives 19*41+5 =
		// 784, and a null id gives 779.
		return new HashCodeBuilder(19, 41).append(this.id).toHashCode();
	}

	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).toString();
	}
}
