/*
 * Describes a join between two selections: the join type plus a "from" element and select and a
 * "to" element and select, each linked by XML ID reference. The nested enum gives the SQL phrase
 * for each join type, and toString uses it to render a JOIN ... ON clause as text.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.MediatorSqlBuilderNdarException;
import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="Join", namespace="http://gov/nih/ndar/model/query")
public class Join implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlTransient
	public static enum JoinType {
		FULL_OUTER, INNER;
		
		public String value() throws AbstractNdarException {
			switch (this) {
			case FULL_OUTER:
				return "FULL OUTER JOIN";
			case INNER:
				return "INNER JOIN";
			default:
				throw new MediatorSqlBuilderNdarException("Unknown JOIN Type");
			}
		}

	}
	
	private Long id;
	private JoinType type;

	@XmlIDREF
	private XmlDataElement fromElement;
	@XmlIDREF 
	private Select fromSelect;
    @XmlIDREF
	private XmlDataElement toElement;
	@XmlIDREF 
	private Select toSelect;
	

	public Join() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public JoinType getType() {
		return type;
	}

	public void setType(JoinType type) {
		this.type = type;
	}

	public XmlDataElement getFromElement() {
		return fromElement;
	}

	public void setFromElement(XmlDataElement fromElement) {
		this.fromElement = fromElement;
	}

	public Select getFromSelect() {
		return fromSelect;
	}

	public void setFromSelect(Select fromSelect) {
		this.fromSelect = fromSelect;
	}

	public XmlDataElement getToElement() {
		return toElement;
	}

	public void setToElement(XmlDataElement toElement) {
		this.toElement = toElement;
	}

	public Select getToSelect() {
		return toSelect;
	}

	public void setToSelect(Select toSelect) {
		this.toSelect = toSelect;
	}

	@Override
	public String toString() {

		try {
			// The to-side structure is inserted by its own toString, then the condition puts the
			// to side before the equals sign; with to short name b, from short name a and both
			// elements named id it reads "b.id = a.id".
			return this.type.value() + " " + this.toSelect.getDataStructure()
					+ "\n\t\t ON " + this.toSelect.getDataStructure().getShortName() 
					+ "." + this.toElement.getName() + " = " 
					+ this.fromSelect.getDataStructure().getShortName() + "." + this.fromElement.getName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached only when building the text threw, for example because the type, a select or an
		// element is unset; callers get null, not an exception.
		return null;
	}
}
