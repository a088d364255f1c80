/*
 * JAXB-bound implementation of ITranslationRule that holds a key, an id, the data element it
 * belongs to and a set of translation values. XmlDataElement.getTranslationRuleByKey scans these
 * rules, matching on key. Interface-typed fields name concrete XML classes so that unmarshalling
 * can build them.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationRule;
import gov.nih.ndar.model.abstraction.dictionary.ITranslationValue;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType (name="XmlTranslationRule")
public class XmlTranslationRule implements ITranslationRule {
	
	@XmlElement(required=true)
	protected Long id;
	// This field has no @XmlIDREF, so the data element is written as a full nested XmlDataElement
	// element rather than as a reference to its name.
	@XmlElement(required=true, type=XmlDataElement.class)
	protected IDataElement dataElementId;
	@XmlElement(required=true)
	protected String key;
	@XmlElement(required=true,type=XmlTranslationValue.class)
	protected Set<ITranslationValue> valueList;

	public IDataElement getDataElementId() {
		return dataElementId;
	}
	public Long getId() {
		return id;
	}
	public String getKey() {
		return key;
	}

	
	// Creates an empty HashSet on first use, even after setValueList(null), so callers can always
	// add to the returned live set.
	public Set<ITranslationValue> getValueList() {
		if (valueList == null) {
			valueList = new HashSet<ITranslationValue>();
		}
		return valueList;
	}
	public void setDataElementId(IDataElement dataElementId) {
		this.dataElementId = dataElementId;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setValueList(Set<ITranslationValue> valueList) {
		this.valueList = valueList;
	}
	
	// Prints id, key and valueList but leaves out dataElementId.
	public String toString() {
		return new ToStringBuilder(this)
		.append("id", id)
		.append("key", key)
		.append("valueList", valueList)
		.toString();
	}
}
