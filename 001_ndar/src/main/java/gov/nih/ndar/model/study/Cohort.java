/*
 * Persisted study cohort holding a study id, type and gender constants, an age range, a name and
 * free-text criteria. It also holds in-memory sets of included and excluded subjects and of
 * hierarchical links for phenotypes, subphenotypes and medical criteria. These collections are
 * @Transient on their getters, so callers fill them rather than the mapping. The bulk subject
 * setters accept only subjects whose cohort id matches this cohort's id, so setId must come first;
 * the add methods accept any subject. The link setters merge into the existing sets instead of
 * replacing them.
 */
package gov.nih.ndar.model.study;

import gov.nih.ndar.model.NdarObject;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.util.Util;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="STUDY_COHORT")
public class Cohort extends NdarObject 
{
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long studyId;
	private Constant type;
	private Constant gender;
	/**
	 * Both ages default to 0, and each setter rejects negatives on its own bound; the order of
	 * start and end is not checked.
	 */
	private Integer startAge = 0;
	private Integer endAge = 0;
	/**
	 * name and criteria start empty, and their setters turn null into an empty string.
	 */
	private String name = "";
	private String criteria = "";
	/**
	 * LinkedHashSet keeps subjects in insertion order, which the getters expose, and drops
	 * duplicates by StudySubject equality.
	 */
	private Set<StudySubject> included;
	private Set<StudySubject> excluded;
	private Set<CohortHierarchicalMap> phenotypes;
	private Set<CohortHierarchicalMap> subphenotypes;
	private Set<CohortHierarchicalMap> medicalCriteria;
	
	public Cohort() 
	{
		included = new LinkedHashSet<StudySubject>();
		excluded = new LinkedHashSet<StudySubject>();
		phenotypes = new HashSet<CohortHierarchicalMap>();
		subphenotypes = new HashSet<CohortHierarchicalMap>();
		medicalCriteria = new HashSet<CohortHierarchicalMap>();
	}
	
	public void setId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.id = id;
	}
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="STUDY_COHORT_SEQ")
	@SequenceGenerator(name="STUDY_COHORT_SEQ", sequenceName="STUDY_COHORT_SEQ",allocationSize=1)
	public Long getId() 
	{
		return id;
	}

	public void setStudyId(Long id) 
	{
		if (id == null)
			throw new IllegalArgumentException("id == null");
		this.studyId = id;
	}
	
	@Column(name="STUDY_ID")
	public Long getStudyId() 
	{
		return studyId;
	}
	
	public void setType(Constant type) 
	{
		if (type == null)
			throw new IllegalArgumentException("type == null");
		this.type = type;
	}
	
	@ManyToOne
	@JoinColumn(name = "TYPE_ID")
	public Constant getType() 
	{
		return type;
	}
	
	public void setGender(Constant gender) 
	{
		if (gender == null)
			throw new IllegalArgumentException("gender == null");
		this.gender = gender;
	}
	
	@ManyToOne
	@JoinColumn(name = "GENDER_ID")
	public Constant getGender() 
	{
		return gender;
	}
	
	public void setStartAge(Integer startAge) 
	{
		if (startAge == null) 
			throw new IllegalArgumentException("startAge == null");
		if (startAge < 0) 
			throw new IllegalArgumentException("startAge < 0");
		this.startAge = startAge;
	}
	
	@Column(name="AGE_FROM")
	public Integer getStartAge() 
	{
		return startAge;
	}
	
	public void setEndAge(Integer endAge) 
	{
		if (endAge == null) 
			throw new IllegalArgumentException("endAge == null");
		if (endAge < 0) 
			throw new IllegalArgumentException("endAge < 0");
		this.endAge = endAge;
	}
	
	@Column(name="AGE_TO")
	public Integer getEndAge() 
	{
		return endAge;
	}
	
	public void setName(String name)
	{
		if (name == null)
			name = "";
		this.name = name;
	}
	
	@Column(name = "NAME")
	public String getName() 
	{
		return name;
	}
	
	public void setAdditionalCriteria(String criteria)
	{
		if (criteria == null)
			criteria = "";
		this.criteria = criteria;
	}
	
	@Column(name = "ADDITIONAL_CRITERIA")
	public String getAdditionalCriteria() 
	{
		return criteria;
	}
	
	// Replaces dest's contents with src; every subject must belong to this cohort, else dest is
	// left as it was.
	private Collection<StudySubject> set(Collection<StudySubject> dest, Collection<StudySubject> src) 
	{
		Set<StudySubject> checked = new LinkedHashSet<StudySubject>();
		for (StudySubject subject : src) 
		{
			Long cohortId = subject.getCohortId();
			// While this cohort's id is still null every subject fails this test, even one whose
			// own cohort id is null, so an unsaved cohort accepts only an empty src.
			if (cohortId != null && cohortId.equals(id)) 
				checked.add(subject);
			else 
				throw new IllegalArgumentException(String.format("src contains a subject with an invalid cohort id, got - %d expected - %d", cohortId, id));
		}
		// dest is the live field, so anyone holding the collection from a getter sees the new
		// contents.
		dest.clear();
		dest.addAll(checked);
		return dest;
	}
	
	/**
	 * Throws IllegalArgumentException at the first subject from another cohort; a null collection
	 * fails when the loop starts.
	 */
	public void setIncludedSubjects(Collection<StudySubject> subjects) 
	{
		set(included,subjects);
	}
	
	@Transient
	public Collection<StudySubject> getIncludedSubjects() 
	{
		return included;
	}
	
	public void setExcludedSubjects(Collection<StudySubject> subjects) 
	{
		set(excluded,subjects);
	}
	
	@Transient
	public Collection<StudySubject> getExcludedSubjects() 
	{
		return excluded;
	}
	
	public void setPhenotypes(Collection<CohortHierarchicalMap> phenotypes) 
	{
		// Adds to the set rather than replacing it, so two calls merge both inputs, and a link
		// equal to one already present is kept only once.
		this.phenotypes.addAll(phenotypes);
	}
	
	@Transient
	public Collection<CohortHierarchicalMap> getPhenotypes() 
	{
		return phenotypes;
	}
	
	public void setSubPhenotypes(Collection<CohortHierarchicalMap> subphenotypes) 
	{
		this.subphenotypes.addAll(subphenotypes);
	}
	
	@Transient
	public Collection<CohortHierarchicalMap> getSubPhenotypes() 
	{
		return subphenotypes;
	}
	
	public void setMedicalCriteria(Collection<CohortHierarchicalMap> medicalCriteria) 
	{
		this.medicalCriteria.addAll(medicalCriteria);
	}
	
	@Transient
	public Collection<CohortHierarchicalMap> getMedicalCriteria() 
	{
		return medicalCriteria;
	}
	
	public int subjectCount() 
	{
		// Sums both sets, so a subject in both is counted twice: 3 included plus 2 excluded with
		// one overlap gives 5.
		return included.size() + excluded.size();
	}
	
	public void addIncludedSubject(StudySubject subject) 
	{
		// No cohort-id check is made here, unlike setIncludedSubjects.
		included.add(subject);
	}
	
	public void addExcludedSubject(StudySubject subject) 
	{
		excluded.add(subject);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		else if (obj instanceof Cohort) 
		{
			Cohort c = (Cohort)obj;
			// Compares ids, constants, ages, texts and the subject, phenotype and medical-criteria
			// sets. studyId and subphenotypes take no part, so cohorts that differ only there are
			// equal.
			return Util.equals(id, c.id) &&
				Util.equals(type, c.type) &&
				Util.equals(gender, c.gender) &&
				Util.equals(startAge, c.startAge) &&
				Util.equals(endAge, c.endAge) &&
				Util.equals(name, c.name) &&
				Util.equals(criteria, c.criteria) &&
				Util.equals(included, c.included) &&
				Util.equals(excluded, c.excluded) &&
				Util.equals(phenotypes, c.phenotypes) &&
				Util.equals(medicalCriteria, c.medicalCriteria);
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// XOR over the same fields equals uses. The hash changes whenever a subject or link is
		// added, so a cohort should not be changed while it sits in a hash-based collection.
		return Util.hashCode(id) ^ 
			Util.hashCode(type) ^ 
			Util.hashCode(gender) ^
			Util.hashCode(startAge) ^
			Util.hashCode(endAge) ^
			Util.hashCode(name) ^
			Util.hashCode(criteria) ^
			Util.hashCode(included) ^
			Util.hashCode(excluded) ^
			Util.hashCode(phenotypes) ^
			Util.hashCode(medicalCriteria);
	}
	
	@Override
	public String toString() 
	{
		// type may be unset, so its value is read only when present; subjectCount supplies the
		// combined size.
		return String.format(
			"Cohort: ID - %d NAME - %s AGE RANGE - [%d - %d] TYPE - %s SUBJECT COUNT - %d",
			id,
			name,
			startAge,
			endAge,
			type == null ? null : type.getValue(),
			subjectCount());
	}
}
