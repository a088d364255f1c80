/*
 * Finds and deletes Conditional rows through HQL on HibernateTemplate, either for one map element
 * or for every map element of a data structure. Each delete first runs the matching finder and
 * then removes the loaded entities one by one. The set variant repeats the per-element delete for
 * each member of the set.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ConditionalDao;
import gov.nih.ndar.model.Conditional;
import gov.nih.ndar.model.MapElement;

import java.util.List;
import java.util.Set;

public class ConditionalDaoHibernate extends GenericDaoHibernate<Conditional, Long>
		implements ConditionalDao {

	public ConditionalDaoHibernate(Class<Conditional> persistentClass) {
		super(persistentClass);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Conditional> getConditionalListByMapElement(long meId) {
		// The path c.meId.id compares the id of the associated map element with the bound value.
		return getHibernateTemplate().find("from Conditional c where c.meId.id = ?", meId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Conditional> getConditionalsByDataStructure(long dsId) {
		// The path c.meId.dataStructure.id goes from the conditional through its map element to
		// that element's data structure, so the HQL joins both associations.
		return getHibernateTemplate().find("from Conditional c where c.meId.dataStructure.id = ?", dsId);
	}

	/**
	 * Always returns true, also when no conditional matched.
	 */
	@Override
	public boolean deleteConditionalsByMapElement(long meId) {
		// The entities are loaded and then deleted rather than removed with a bulk HQL delete, so
		// the session sees each removal.
		getHibernateTemplate().deleteAll(getConditionalListByMapElement(meId));
		return true;
	}

	@Override
	public boolean deleteConditionalsByDataStructure(long dsId) {
		// This uses the same load-then-delete as the map-element variant and gives the same
		// constant true result.
		getHibernateTemplate().deleteAll(getConditionalsByDataStructure(dsId));
		return true;
	}

	@Override
	public void deleteConditionalsByMapElementList(Set<MapElement> meList) {
		// Each element costs one finder query and one delete; an empty set deletes nothing, and a
		// null set throws NullPointerException from the loop.
		for (MapElement me : meList) {
			deleteConditionalsByMapElement(me.getId());
		}
	}
}
