/*
 * Maps one row of TRANSLATION_RULE: a key under a data element, and the TranslationValue rows that
 * point back to it. Fields are typed by the dictionary interfaces, and targetEntity on each
 * mapping tells JPA which concrete entity stands behind the interface. Identity uses id and key.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationValue;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A translation rule of a data element: a key and the values it stands for.
 */
@Entity
@Table(name = "TRANSLATION_RULE")
public class TranslationRule extends BaseObject implements Serializable, ITranslationRule {

	private static final long serialVersionUID = 1L;
	private Long id;
	private IDataElement dataElementId;
	private String key;
	/**
	 * Starts empty rather than null, so a new rule can be iterated or added to before it is saved.
	 */
	private Set<ITranslationValue> valueList = new HashSet<ITranslationValue>();

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "TRANSLATION_RULE_SEQ")
	@SequenceGenerator(name = "TRANSLATION_RULE_SEQ", sequenceName = "TRANSLATION_RULE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * JPA cannot map an interface type by itself, so targetEntity names DataElement as the class
	 * loaded and stored through DATA_ELEMENT_ID.
	 */
	@ManyToOne(targetEntity = DataElement.class)
	@JoinColumn(name = "DATA_ELEMENT_ID")
	public IDataElement getDataElementId() {
		return this.dataElementId;
	}
	public void setDataElementId(IDataElement dataElementId) {
		this.dataElementId = dataElementId;
	}

	/**
	 * Stored in TRANSLATION_KEY rather than a column named after the property.
	 */
	@Column(name = "TRANSLATION_KEY")
	public String getKey() {
		return this.key;
	}
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * mappedBy makes TranslationValue.translationRuleId the owning side, so adding a value to this
	 * set alone writes nothing to TRANSLATION_RULE_ID; setTranslationRuleId must be called on the
	 * value.
	 */
	@OneToMany(targetEntity = TranslationValue.class, mappedBy = "translationRuleId")
	public Set<ITranslationValue> getValueList() {
		return this.valueList;
	}
	public void setValueList(Set<ITranslationValue> valueList) {
		this.valueList = valueList;
	}

	/**
	 * Compares id and key, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof TranslationRule)) {
			return false;
		}
		TranslationRule rhs = (TranslationRule) object;
		// Two unsaved rules with null ids and the same key are equal, so a HashSet keeps only one
		// of them.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getKey(), rhs.getKey()).isEquals();
	}

	@Override
	public int hashCode() {
		// Each field's hash is folded in after multiplying by 1584106897, in int arithmetic that
		// wraps; a null field adds 0.
		return new HashCodeBuilder(-1257014563, 1584106897).append(this.getId()).append(this.getKey()).toHashCode();
	}

	/**
	 * Leaves out dataElementId, so the element is not printed.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("id", this.id).append("key", this.key).toString();
	}
}
