/*
 * Maps KEYWORD rows, each a sequence-generated id and a keyword name. equals and hashCode use the
 * id and the name, and toString returns only the name.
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
 * A keyword that data elements are tagged with (through KeywordElement).
 */
@Entity
@Table(name = "KEYWORD")
public class Keyword extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Part of equality, so two keywords with the same name but different ids are unequal.
	 */
	private String keywordName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "KEYWORD_SEQ")
	@SequenceGenerator(name = "KEYWORD_SEQ", sequenceName = "KEYWORD_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "KEYWORD_NAME")
	public String getKeywordName() {
		return this.keywordName;
	}
	public void setKeywordName(String keywordName) {
		this.keywordName = keywordName;
	}

	/**
	 * Compares id, keywordName, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Keyword)) {
			return false;
		}
		Keyword rhs = (Keyword) object;
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getKeywordName(), rhs.getKeywordName()).isEquals();
	}

	@Override
	public int hashCode() {
		// Computed as (-2007418441 * 1145931613 + idHash) * 1145931613 + nameHash, with int
		// wraparound. A null id or name adds 0.
		return new HashCodeBuilder(-2007418441, 1145931613).append(this.getId()).append(this.getKeywordName()).toHashCode();
	}

	@Override
	public String toString() {
		// Returns the bare name, so printing a keyword shows just its text. With no name set it
		// returns null, which string concatenation shows as "null".
		return this.keywordName;
	}
}
