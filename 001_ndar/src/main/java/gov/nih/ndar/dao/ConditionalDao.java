/*
 * Persistence contract for Conditional records, with reads and deletes scoped to one map element,
 * a set of map elements, or one data structure.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Conditional;
import gov.nih.ndar.model.MapElement;

import java.util.List;
import java.util.Set;

public interface ConditionalDao extends GenericDao<Conditional, Long> {

	public List<Conditional> getConditionalListByMapElement(long mapElementId);
	public boolean deleteConditionalsByMapElement(long mapElementId);
	public void deleteConditionalsByMapElementList(Set<MapElement> meList);
	public List<Conditional> getConditionalsByDataStructure(long dataStructureId);
	public boolean deleteConditionalsByDataStructure(long dataStructureId);
}
