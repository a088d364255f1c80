/*
 * Represents one leaf condition of a query criteria tree: a data element, a comparison operation
 * and a list of string values. The nested enum maps each operation to its SQL operator text. The
 * element is written to XML as an ID reference and the values inside a wrapper element, while the
 * id and operation are plain fields.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.MediatorSqlBuilderNdarException;
import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Criteria", namespace="http://gov/nih/ndar/model/query")
@XmlRootElement
public class Criteria extends CriteriaTree {
	private static final long serialVersionUID = 4001341802491303268L;

	@XmlTransient
	public static enum CriteriaType {
		IN, LIKE, EQ, NEQ, GT, GTE, LT, LTE;

		public String value() throws AbstractNdarException {
			switch (this) {
			case IN:
				return "IN";
			case LIKE:
				return "LIKE";
			case EQ:
				return "=";
			case NEQ:
				return "<>";
			case GT:
				return ">";
			case GTE:
				return ">=";
			case LT:
				return "<";
			case LTE:
				return "<=";
			// Every constant has a case, but the method still needs a throw or return here; a
			// constant added without a case would end up here.
			default:
				throw new MediatorSqlBuilderNdarException(
						"Unknown CRITERIA type.");
			}
		}

	}

	private Long id;
	@XmlIDREF
	private XmlDataElement element;
	private CriteriaType operation;
	@XmlElementWrapper
	@XmlElement(name= "value")
	private List<String> values;

	public Criteria() {
	}
	
	/**
	 * Values are appended in argument order through getValues, which creates the list on first
	 * use; with no values the list is left empty.
	 */
	public Criteria(XmlDataElement dataElement, CriteriaType operation, String... valueList) {
		
		this.element = dataElement;
		this.operation = operation;
		for (int i = 0; i < valueList.length; i++) {
			this.getValues().add(valueList[i]);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public XmlDataElement getElement() {
		return element;
	}

	public void setElement(XmlDataElement element) {
		this.element = element;
	}

	public CriteriaType getOperation() {
		return operation;
	}

	public void setOperation(CriteriaType operation) {
		this.operation = operation;
	}

	/**
	 * Creates the list on first use, so this never returns null and callers can add to the
	 * returned list directly.
	 */
	public List<String> getValues() {
		if (values == null) {
			values = new ArrayList<String>();
		}
		return values;
	}

	@Override
	public String toString() {
		List<String> values = this.getValues();
		// Only the first value is shown, and IN prints "(...)" in its place, so a criterion on age
		// with GT and 5 renders as "age GT 5"; the enum name is printed, not its SQL symbol.
		String value = values.isEmpty() ? "" : values.get(0);
		
		String name = this.element != null ? this.element.getName() : null;
		
		return String.format("%s %s %s", name, this.operation,
				this.operation == CriteriaType.IN ? "(...)" : value);
	}
}
