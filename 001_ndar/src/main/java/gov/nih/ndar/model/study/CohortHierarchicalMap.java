/*
 * Persisted link from a cohort to a hierarchical data node; Cohort holds these for its phenotype,
 * subphenotype and medical-criteria sets. The getters are overridden only to carry the mapping
 * annotations, a sequence-generated id and the HIERARCHICAL_ID column, while the values stay in
 * the base class. The owning cohort id is added to equality and hash.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.util.Util;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="COHORT_HIERARCHICAL_MAP")
public class CohortHierarchicalMap extends AbstractHierarchicalMap
{
	private static final long serialVersionUID = 1L;
	private Long cohortId;
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="COHORT_HIERARCHICAL_MAP_SEQ")
	@SequenceGenerator(name="COHORT_HIERARCHICAL_MAP_SEQ", sequenceName="COHORT_HIERARCHICAL_MAP_SEQ",allocationSize=1)
	public Long getId() 
	{
		return super.getId();
	}
	
	@Override
	@Column(name="HIERARCHICAL_ID")
	public Long getHierarchicalId() 
	{
		return super.getHierarchicalId();
	}
	
	public void setCohortId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		cohortId = id;
	}
	
	@Column(name="COHORT_ID")
	public Long getCohortId() 
	{
		return cohortId;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		else if (super.equals(obj)) 
		{
			CohortHierarchicalMap m = (CohortHierarchicalMap)obj;
			return Util.equals(cohortId, m.cohortId);
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Adds the cohort id to the base XOR so that the hash agrees with equals.
		return super.hashCode() ^
			Util.hashCode(cohortId);
	}
	
	@Override
	public String toString() 
	{
		return String.format("COHORT HIERARCHICAL MAP: %s COHORT ID - %d", super.toString(), cohortId);
	}
}
