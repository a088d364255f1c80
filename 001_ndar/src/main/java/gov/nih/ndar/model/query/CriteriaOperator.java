/*
 * Inner node of a criteria tree that joins its left and right subtrees with AND or OR, or wraps
 * one subtree in parentheses. The enum gives the SQL word for each operator, with "()" standing
 * for a group. Setters for both children are public here, while the base class only offers
 * getters.
 */
package gov.nih.ndar.model.query;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.MediatorSqlBuilderNdarException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CriteriaOperator", namespace="http://gov/nih/ndar/model/query")
@XmlRootElement
public class CriteriaOperator extends CriteriaTree {

	private static final long serialVersionUID = -6255566991922818875L;

	@XmlTransient
	public static enum Operator {
		AND, OR, PARENTHESES;

		public String value() throws AbstractNdarException {
			switch (this) {
			case AND:
				return "AND";
			case OR:
				return "OR";
			case PARENTHESES:
				return "()";
			default:
				throw new MediatorSqlBuilderNdarException(
						"Unknown operator type.");
			}
		}

	}

	@XmlElement
	private Operator operator;

	public CriteriaOperator() {
		super();
	}

	public void setLeft(CriteriaTree left) {
		this.left = left;
	}

	public void setRight(CriteriaTree right) {
		this.right = right;
	}

	@Override
	public CriteriaTree getLeft() {
		return this.left;
	}

	@Override
	public CriteriaTree getRight() {
		return this.right;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	/**
	 * For AND or OR only the operator word is printed, because CriteriaTree.toString prints the
	 * children in order around it; a PARENTHESES node prints its left child's own toString in
	 * brackets, not its whole subtree.
	 */
	@Override
	public String toString() {
		String str = String.format("%s", operator);
		if (this.operator == Operator.PARENTHESES) {
			str = String.format("(%s)", this.left);
		}
		return str;
	}
}
