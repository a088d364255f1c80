/*
 * Carries one translation value across XML through JAXB, writing its id and value while keeping
 * the link to its rule in memory only. Equality and hash depend on the value string alone. So two
 * values with the same string but different ids or rules are equal.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationValue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType (name="XmlTranslationValue")
public class XmlTranslationValue implements ITranslationValue {

	@XmlElement(required=true)
	protected Long id;
	// The parent rule holds this value, so it is not written again inside it.
	@XmlTransient
	protected ITranslationRule translationRuleId;
	@XmlElement(required=true)
	protected String value;

	public Long getId() {
		return id;
	}
	// After unmarshalling this is null until code sets it, because the field is transient to JAXB.
	public ITranslationRule getTranslationRuleId() {
		return translationRuleId;
	}
	public String getValue() {
		return value;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setTranslationRuleId(ITranslationRule translationRuleId) {
		this.translationRuleId = translationRuleId;
	}
	public void setValue(String value) {
		this.value = value;
	}

	// Held in the rule's HashSet, so equal values collapse to one.
	public int hashCode() {
		// A null value hashes to 0, which matches equals treating two null values as equal.
		return value == null ? 0 : value.hashCode();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The class comparison makes an instance of a subclass unequal even when its value
		// matches.
		if (obj == null || getClass() != obj.getClass())
			return false;
		XmlTranslationValue other = (XmlTranslationValue) obj;
		return value == null ? other.value == null : value.equals(other.value);
	}

	public String toString() {
		// The rule is left out of the text.
		return new ToStringBuilder(this)
		.append("id", id)
		.append("value", value)
		.toString();
	}
}
