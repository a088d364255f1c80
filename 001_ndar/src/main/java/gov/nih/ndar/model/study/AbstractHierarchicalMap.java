/*
 * Base for persisted rows that link an owner to one node of a HierarchicalData tree by that node's
 * id. Equality and hash use both ids. contains compares each link's hierarchical id with one
 * node's id, and isSelected runs contains against the leaves below a node.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.model.NdarObject;
import gov.nih.ndar.util.Util;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;

public abstract class AbstractHierarchicalMap extends NdarObject
{
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long hierarchicalId;
	
	public void setId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.id = id;
	}
	
	@Override
	public Long getId() 
	{
		return id;
	}
	
	public void setHierarchicalId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		hierarchicalId = id;
	}
	
	public Long getHierarchicalId() 
	{
		return hierarchicalId;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		else if (o instanceof AbstractHierarchicalMap) 
		{
			AbstractHierarchicalMap m = (AbstractHierarchicalMap)o;
			return Util.equals(id, m.id) &&
				Util.equals(hierarchicalId, m.hierarchicalId);
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// XOR of the same two fields that equals compares, so equal links always hash alike.
		// Swapping id and hierarchicalId gives the same hash, but equals still tells the two
		// apart.
		return Util.hashCode(id) ^
			Util.hashCode(hierarchicalId);
	}
	
	@Override
	public String toString() 
	{
		return String.format("ID - %d HIERARCHICAL ID - %d", id, hierarchicalId);
	}
	
	public static boolean contains(Collection<? extends AbstractHierarchicalMap> src, HierarchicalData data) 
	{
		Long id = data.getId();
		for (AbstractHierarchicalMap element : src) 
		{
			// Each element must have its hierarchical id set, because equals is called on it. A
			// data node with a null id never matches.
			if (element.getHierarchicalId().equals(id))
				return true;
		}
		return false;
	}
	
	// Walks the tree below data and checks whether any of its leaves is in the hierarchy.
	public static boolean isSelected(Collection<? extends AbstractHierarchicalMap> hierarchy, HierarchicalData data) 
	{
		// Returns early because no leaf could match an empty hierarchy, so the tree is never
		// walked.
		if (hierarchy.isEmpty())
			return false;
		// Uses an explicit stack instead of recursion, so the walk is depth-first. For a root with
		// children A (a leaf) and B (whose only child is leaf C), A and B are pushed, B is popped
		// and C is pushed, then C is tested, then A.
		Deque<HierarchicalData> stack = new ArrayDeque<HierarchicalData>();
		stack.push(data);
		while (!stack.isEmpty()) 
		{
			HierarchicalData node = stack.pop();
			int count = node.childCount();
			if (count > 0) 
			{
				for (int i = 0; i < count; i++)
					stack.push(node.getChild(i));
			} 
			else if (contains(hierarchy, node))
				return true;
		}
		return false;
	}
}
