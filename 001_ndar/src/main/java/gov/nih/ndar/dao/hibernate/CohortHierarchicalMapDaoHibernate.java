/*
 * Fetches CohortHierarchicalMap entries for one cohort, limited to HierarchicalData nodes of type
 * 'Cohort' chosen by their parent. One query keeps children of a single parent; the other keeps
 * nodes under any parent except two. Both sort by hierarchicalId.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CohortHierarchicalMapDao;
import gov.nih.ndar.model.study.CohortHierarchicalMap;
import gov.nih.ndar.util.Util;

import java.util.List;

public class CohortHierarchicalMapDaoHibernate extends NdarDaoHibernate<CohortHierarchicalMap, Long> implements CohortHierarchicalMapDao {

	public CohortHierarchicalMapDaoHibernate(Class<CohortHierarchicalMap> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<CohortHierarchicalMap> getHierarchyByCohort(Long cohortId, Long parentId){
		String query = "FROM CohortHierarchicalMap WHERE hierarchicalId IN " +
				"(SELECT id FROM HierarchicalData WHERE type='Cohort' and parent.id=?) AND cohortId = ? ORDER BY hierarchicalId ASC";
		// Values follow the ? order in the query text, parent id first and cohort id second, the
		// reverse of the method's arguments.
		return getHibernateTemplate().find(query, Util.toArray(parentId, cohortId));
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<CohortHierarchicalMap> getPhenotypeByCohort(Long cohortId, Long subParent, Long medicalParent){
		// Excludes entries under either given parent. Parameter order is subParent,
		// medicalParent, cohortId.
		String query = "FROM CohortHierarchicalMap WHERE hierarchicalId IN " +
				"(SELECT id FROM HierarchicalData WHERE type='Cohort' and parent.id not in (?,?)) AND cohortId = ? ORDER BY hierarchicalId ASC";
		return getHibernateTemplate().find(query, Util.toArray(subParent, medicalParent, cohortId));
	}
}
