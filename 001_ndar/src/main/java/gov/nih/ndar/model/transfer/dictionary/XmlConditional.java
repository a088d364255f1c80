/*
 * Carries one conditional across XML through JAXB. The id, constraint and value range are written
 * as child elements, and the owning data element as a reference to an XmlDataElement elsewhere in
 * the same document. Field access means JAXB reads and writes the fields directly and ignores the
 * accessors.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IConditional;
import gov.nih.ndar.model.abstraction.dictionary.IDataElement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang.builder.ToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlConditional")
public class XmlConditional implements IConditional {

	/**
	 * required = true marks these elements as required in a generated schema, but JAXB does not
	 * reject a document that lacks them unless a schema is set. So the fields can still be null
	 * after unmarshalling.
	 */
	@XmlElement(required = true)
	protected Long id;
	// The owning element is written by its name, the XmlDataElement id, so it is not nested again.
	@XmlIDREF
	@XmlElement(type = XmlDataElement.class)
	protected IDataElement meId;
	@XmlElement(required = true)
	protected String constraint;
	@XmlElement(required = true)
	protected String valueRange;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public IDataElement getMeId() {
		return meId;
	}
	public void setMeId(IDataElement meId) {
		this.meId = meId;
	}
	public String getConstraint() {
		return constraint;
	}
	public void setConstraint(String constraint) {
		this.constraint = constraint;
	}
	public String getValueRange() {
		return valueRange;
	}
	public void setValueRange(String valueRange) {
		this.valueRange = valueRange;
	}

	/**
	 * The element is left out, so printing a conditional does not print its element.
	 */
	public String toString() {
		return new ToStringBuilder(this)
		.append("id", id)
		.append("constraint", constraint)
		.append("valueRange", valueRange)
		.toString();
	}
}
