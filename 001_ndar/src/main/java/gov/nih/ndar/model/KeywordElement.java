/*
 * Maps KEYWORD_ELEMENT link rows. Each row joins one DataElement, through DATA_ELEMENT_ID, to one
 * Keyword, through KEYWORD_ID. Ids come from KEYWORD_ELEMENT_SEQ. Equality, hashing and toString
 * rest on the id alone, not on the linked pair.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Links a keyword to a data element.
 */
@Entity
@Table(name = "KEYWORD_ELEMENT")
public class KeywordElement extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private DataElement de;
	private Keyword keyword;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "KEYWORD_ELEMENT_SEQ")
	@SequenceGenerator(name = "KEYWORD_ELEMENT_SEQ", sequenceName = "KEYWORD_ELEMENT_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@ManyToOne
	@JoinColumn(name = "DATA_ELEMENT_ID")
	public DataElement getDe() {
		return this.de;
	}
	public void setDe(DataElement de) {
		this.de = de;
	}

	@ManyToOne
	@JoinColumn(name = "KEYWORD_ID")
	public Keyword getKeyword() {
		return this.keyword;
	}
	public void setKeyword(Keyword keyword) {
		this.keyword = keyword;
	}

	/**
	 * Compares the id, the field hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof KeywordElement)) {
			return false;
		}
		KeywordElement rhs = (KeywordElement) object;
		// Two unsaved links both have null ids, and EqualsBuilder treats two nulls as equal. Any
		// two unsaved instances therefore compare equal, whatever they link.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).isEquals();
	}

	@Override
	public int hashCode() {
		// With a null id the result is just 1917584629 * -1091419367 under int wraparound. It is
		// the same for every unsaved link.
		return new HashCodeBuilder(1917584629, -1091419367).append(this.getId()).toHashCode();
	}

	@Override
	public String toString() {
		// String.valueOf turns a null id into the text "null" rather than throwing.
		return String.valueOf(this.id);
	}
}
