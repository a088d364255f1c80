/*
 * Persistence contract for Alias records: inherits generic Long-keyed operations and adds finds
 * and deletes scoped to one map element or one data structure.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Alias;
import gov.nih.ndar.model.MapElement;

import java.util.List;
import java.util.Set;

public interface AliasDao extends GenericDao<Alias, Long> {

	public List<Alias> findAliasesByMapElement(long mapElementId);
	public boolean deleteAliasesByMapElement (long mapElementId);
	public List<Alias> findAliasesByDataStructure(long dataStructureId);
	public List<String> findAliasesWithinDS (long dataStructureId);
	public boolean deleteAliasesByDataStructure (long dataStructureId);

	/**
	 * Bulk form of the map element delete; it takes map element objects rather than ids and
	 * returns nothing.
	 */
	public void deleteAliasesByMapElementList(Set<MapElement> meList);
}
