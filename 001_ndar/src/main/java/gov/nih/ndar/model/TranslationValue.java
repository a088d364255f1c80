/*
 * Maps one row of TRANSLATION_VALUE: one value string under a translation rule reached by
 * TRANSLATION_RULE_ID. This side owns the link that TranslationRule.valueList mirrors, so a value
 * joins a rule through setTranslationRuleId. Identity uses id and value.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationValue;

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
 * One value of a translation rule.
 */
@Entity
@Table(name = "TRANSLATION_VALUE")
public class TranslationValue extends BaseObject implements Serializable, ITranslationValue {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Typed as the interface so callers work with ITranslationRule; the mapping on the getter
	 * supplies the concrete class.
	 */
	private ITranslationRule translationRuleId;
	private String value;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "TRANSLATION_VALUE_SEQ")
	@SequenceGenerator(name = "TRANSLATION_VALUE_SEQ", sequenceName = "TRANSLATION_VALUE_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * targetEntity names TranslationRule as the entity behind the interface, since JPA cannot map
	 * an interface type by itself.
	 */
	@ManyToOne(targetEntity = TranslationRule.class)
	@JoinColumn(name = "TRANSLATION_RULE_ID")
	public ITranslationRule getTranslationRuleId() {
		return this.translationRuleId;
	}
	public void setTranslationRuleId(ITranslationRule translationRuleId) {
		this.translationRuleId = translationRuleId;
	}

	@Column(name = "TRANSLATION_VALUE")
	public String getValue() {
		return this.value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Compares id, value, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof TranslationValue)) {
			return false;
		}
		TranslationValue rhs = (TranslationValue) object;
		// Two unsaved values with null ids and the same text are equal, so adding both to a rule's
		// valueList keeps only one.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getValue(), rhs.getValue()).isEquals();
	}

	@Override
	public int hashCode() {
		// Each field's hash is folded in after multiplying by -1145206387, in int arithmetic that
		// wraps; a null field adds 0.
		return new HashCodeBuilder(1747393901, -1145206387).append(this.getId()).append(this.getValue()).toHashCode();
	}

	@Override
	public String toString() {
		// Prints only id and value, not the rule.
		return new ToStringBuilder(this).append("id", this.id).append("value", this.value).toString();
	}
}
