package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.CohortHierarchicalMap;

import java.util.List;

public interface CohortHierarchicalMapDao extends NdarDao<CohortHierarchicalMap, Long>{
	
	/**
	 * Both lookups are scoped to one cohort. The second also leaves out entries under subParent or
	 * medicalParent.
	 */
	public List<CohortHierarchicalMap> getHierarchyByCohort(Long cohortId, Long rootElementId);

	public List<CohortHierarchicalMap> getPhenotypeByCohort(Long cohortId, Long subParent, Long medicalParent);
}
