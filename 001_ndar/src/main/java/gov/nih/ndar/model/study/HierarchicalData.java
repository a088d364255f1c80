/*
 * Persisted node of a tree of typed values. Each row points to its parent through PARENT_ID,
 * fetched lazily, while the children list lives only in memory and is filled through setChildren,
 * which also sets each child's parent. AbstractHierarchicalMap.isSelected walks the tree through
 * childCount and getChild and treats nodes with no children as leaves, matching isLeaf. Equality
 * compares the node's own fields and its parent, so it follows the chain of parents up to the
 * root.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.model.NdarObject;
import gov.nih.ndar.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="STUDY_HIERARCHICAL_DATA")
public class HierarchicalData extends NdarObject
{
	private static final long serialVersionUID = 1L;
	private Long id;
	private HierarchicalData parent;
	private String type;
	private String value;
	private String status;
	private String description;
	private List<HierarchicalData> children;
	
	public HierarchicalData() 
	{
		// Children start as an empty list, so a fresh node is a leaf with childCount 0.
		children = new ArrayList<HierarchicalData>();
	}
	
	public void setId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.id = id;
	}
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="STUDY_HIERARCHICAL_DATA_SEQ")
	@SequenceGenerator(name="STUDY_HIERARCHICAL_DATA_SEQ", sequenceName="STUDY_HIERARCHICAL_DATA_SEQ",allocationSize=1)
	public Long getId() 
	{
		return id;
	}

	public void setParent(HierarchicalData parent)
	{
		// Sets only the parent side; the parent's children list is not touched here.
		this.parent = parent;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PARENT_ID")
	public HierarchicalData getParent() 
	{
		return parent;
	}

	public void setType(String type)
	{
		if (type == null)
			type = "";
		this.type = type;
	}

	@Column(name = "TYPE") 
	public String getType() 
	{
		return type;
	}

	public void setValue(String value) 
	{
		if (value == null)
			value = "";
		this.value = value;
	}

	@Column(name = "VALUE") 
	public String getValue() 
	{
		return value;
	}

	public void setStatus(String status)
	{
		// status has no empty default, unlike the other strings: null is rejected, and a node
		// never given a status keeps null.
		if (status == null)
			throw new IllegalArgumentException("status == null");
		this.status = status;
	}

	@Column(name = "STATUS") 
	public String getStatus() 
	{
		return status;
	}

	public void setDescription(String description) 
	{
		if (description == null)
			description = "";
		this.description = description;
	}

	@Column(name = "DESCRIPTION") 
	public String getDescription() 
	{
		return description;
	}
	
	public void setChildren(Collection<HierarchicalData> c)
	{
		// Keeps the order of c and gives each child this node as parent, so the PARENT_ID link
		// agrees with the in-memory list.
		Iterator<HierarchicalData> it = c.iterator();
		children.clear();
		while (it.hasNext()) 
		{
			HierarchicalData child = it.next();
			child.setParent(this);
			children.add(child);
		}
	}
	
	@Transient
	public List<HierarchicalData> getChildren()
	{
		return children;
	}
	
	public HierarchicalData getChild(int index)
	{
		// An index outside 0..childCount()-1 throws IndexOutOfBoundsException from the list.
		return getChildren().get(index);
	}
	
	public int childCount() 
	{
		return getChildren().size();
	}
	
	@Transient
	public boolean hasParent() 
	{
		return getParent() != null;
	}
	
	@Transient
	public boolean isLeaf()
	{
		// Matches the leaf test in isSelected, which checks only nodes whose child count is 0.
		return childCount() < 1;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		else if (obj instanceof HierarchicalData)
		{
			HierarchicalData data = (HierarchicalData)obj;
			// Comparing parent calls the parent's equals, which compares its own parent, and so on
			// up to the root. Children are not compared, so two nodes with different subtrees can
			// be equal.
			return Util.equals(id, data.id) &&
				Util.equals(parent, data.parent) &&
				Util.equals(type, data.type) &&
				Util.equals(value, data.value) &&
				Util.equals(status, data.status) &&
				Util.equals(description, data.description);
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Mixing in the parent's hash, which mixes in its own parent's, means computing it visits
		// every ancestor.
		return Util.hashCode(id) ^
			Util.hashCode(parent) ^
			Util.hashCode(type) ^
			Util.hashCode(value) ^
			Util.hashCode(status) ^
			Util.hashCode(description);
	}
	
	@Override
	public String toString() 
	{
		// getSimpleName shows the runtime class, so a subclass prints under its own name.
		return String.format("%s: ID - %d TYPE - %s VALUE - %s DESCRIPTION - %s STATUS - %s", getClass().getSimpleName(), id, type, value, description, status);
	}
}
