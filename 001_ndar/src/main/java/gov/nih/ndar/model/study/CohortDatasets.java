/*
 * JAXB-bound holder for the datasets chosen for one cohort. Only the cohort id and the two use
 * flags are written as XML elements, and the included and excluded dataset sets stay out of the
 * XML. The constructor copies the given sets, and the set setters replace contents in place, so
 * the set objects returned by the getters stay the same for the life of the holder.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.model.Dataset;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class CohortDatasets 
{
	@XmlElement(name = "id")
	private Long cohortId;
	@XmlTransient
	private Set<Dataset> includedDatasets;
	@XmlTransient
	private Set<Dataset> excludedDatasets;
	@XmlElement(name = "included")
	private boolean useIncluded;
	@XmlElement(name = "excluded")
	private boolean useExcluded;
	
	public CohortDatasets()
	{
		// The no-argument form uses -1 because setCohortId rejects null, and it starts with empty
		// sets and both flags false.
		this(-1L, null, null);
	}
	
	public CohortDatasets(Long cohortId, Set<Dataset> included, Set<Dataset> excluded) {
		setCohortId(cohortId);
		// Null sets become empty. The copies below mean later changes to the caller's sets do not
		// reach this object.
		if (included == null)
			included = Collections.emptySet();
		if (excluded == null)
			excluded = Collections.emptySet();
		this.includedDatasets = new HashSet<Dataset>(included);
		this.excludedDatasets = new HashSet<Dataset>(excluded);
		useIncluded = false;
		useExcluded = false;
	}
	
	public void clear() 
	{
		// Empties both sets in place and resets the flags but keeps the cohort id.
		includedDatasets.clear();
		excludedDatasets.clear();
		useIncluded = false;
		useExcluded = false;
	}
	
	public void setCohortId(Long cohortId) 
	{
		if (cohortId == null) 
			throw new IllegalArgumentException("cohortId == null");
		this.cohortId = cohortId;
	}
	
	public Long getCohortId() 
	{
		return cohortId;
	}
	
	public void setIncludedDatasets(Set<Dataset> included) 
	{
		// Clears and refills instead of assigning, so set objects already handed out by the getter
		// see the new contents.
		includedDatasets.clear();
		includedDatasets.addAll(included);
	}
	
	public Set<Dataset> getIncludedDatasets() 
	{
		return includedDatasets;
	}
	
	public void setExcludedDatasets(Set<Dataset> excluded) 
	{
		excludedDatasets.clear();
		excludedDatasets.addAll(excluded);
	}
	
	public Set<Dataset> getExcludedDatasets() 
	{
		return excludedDatasets;
	}
	
	public void setUseIncluded(boolean value) 
	{
		useIncluded = value;
	}
	
	public boolean getUseIncluded() 
	{
		return useIncluded;
	}
	
	public void setUseExcluded(boolean value) 
	{
		useExcluded = value;
	}
	
	public boolean getUseExcluded() 
	{
		return useExcluded;
	}
}
