/*
 * Base of a binary criteria tree whose leaves are Criteria and whose inner nodes are
 * CriteriaOperator, with both subtypes registered for XML binding. Static helpers build AND or OR
 * nodes, wrap such a node in a parentheses node, test for groups, and render a whole tree as text
 * by an in-order walk.
 */
package gov.nih.ndar.model.query;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CriteriaTree", namespace="http://gov/nih/ndar/model/query")
@XmlRootElement
@XmlSeeAlso({ CriteriaOperator.class, Criteria.class })
public abstract class CriteriaTree implements Serializable {

	private static final long serialVersionUID = -1833130998549028574L;
	
	@XmlElement
	protected CriteriaTree left;
	@XmlElement
	protected CriteriaTree right;

	public CriteriaTree() {
	}

	public CriteriaTree getLeft() {
		return this.left;
	}

	public CriteriaTree getRight() {
		return this.right;
	}

	public static CriteriaOperator merge(CriteriaTree left,
			CriteriaTree right, CriteriaOperator.Operator op) {

		if (op == CriteriaOperator.Operator.PARENTHESES) {
			throw new IllegalArgumentException(String.format(
					"invalid op - expected %s or %s",
					CriteriaOperator.Operator.AND,
					CriteriaOperator.Operator.OR));
		}

		CriteriaOperator node = new CriteriaOperator();
		node.setOperator(op);
		node.setLeft(left);
		node.setRight(right);

		return node;
	}

	// The group holds the merged pair as its left child and leaves its right child null, so the
	// rendering walk closes the bracket and moves on.
	public static CriteriaOperator group(CriteriaTree left, CriteriaTree right, CriteriaOperator.Operator op) {

		CriteriaOperator node = new CriteriaOperator();
		node.setOperator(CriteriaOperator.Operator.PARENTHESES);
		node.setLeft(merge(left, right, op));
		
		return node;
	}
	
	public static boolean isGroup(CriteriaTree tree) {

		if (tree instanceof CriteriaOperator) {
			CriteriaOperator.Operator op = ((CriteriaOperator) tree).getOperator();
			
			if (op != null) {
				return op.equals(CriteriaOperator.Operator.PARENTHESES);
			}			
		}
		
		return false;
	}

	// Iterative in-order walk: going left pushes each node and writes "(" on entering a group;
	// popping a leaf or AND/OR node writes its text and a space, then moves right, and popping a
	// group overwrites the last space with ")". A group of a EQ 1 OR b EQ 2 yields "(a EQ 1 OR b
	// EQ 2)"; a null root yields "".
	public static String toString(CriteriaTree root) {

		Deque<CriteriaTree> stack = new ArrayDeque<CriteriaTree>();
		StringBuilder str = new StringBuilder();

		CriteriaTree tree = root;
		while (tree != null || !stack.isEmpty()) {
			if (tree == null) {
				
				tree = stack.pop();
				
				if (CriteriaTree.isGroup(tree)) {
					/*
					 * The group's contents have already been rendered after
					 * its opening "("; replace the trailing separator with
					 * the closing ")".
					 */
					str.setCharAt((str.length() - 1), ')');
				} else {
					str.append(tree);
				}
				str.append(" ");

				tree = tree.right;

			} else {
				if (CriteriaTree.isGroup(tree)) {
					str.append("(");
				}
								
				stack.push(tree);
				tree = tree.left;
			}
		}
		return str.toString().trim();
	}
}
