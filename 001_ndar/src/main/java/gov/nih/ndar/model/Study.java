/*
 * JPA entity for the STUDY table. It holds descriptive text, dates, a deleted flag, an owning user
 * and three references to Constant rows, plus transient fields kept only in memory. Setting the id
 * also rebuilds a display id made of Constants.STUDY_ID_CONSTANT followed by the zero-padded
 * numeric id. equals, hashCode and toString all work over the same fourteen fields.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.Constants;
import gov.nih.ndar.model.study.Constant;

import java.io.Serializable;
import java.util.Date;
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

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name="STUDY")
public class Study extends NdarObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String title;
	private String studyAbstract;
	private String investigators;
	private String principalInvestigator;
	private Date statusChangeDate;
	private User owner;
	private String deleted;
	/**
	 * Display form of the id, derived in setModifiedStudyId rather than stored in a column of its
	 * own.
	 */
	private String modifiedStudyId;
	private Constant state;
	private Constant enrollmentStatus;
	private Constant enrollmentRecruiting;
	private Date enrollStartDate;
	private Date enrollEndDate;

	/**
	 * These has* and owner* fields are all transient: no column backs them, so they hold whatever
	 * was set in memory.
	 */
	private String hasGenomics;
	private String hasImaging;
	private String hasCA;
	private String hasOther;
	private String ownerFirstName;
	private String ownerLastName;
	private String ownerAssociation;

	/**
	 * This set is transient and plays no part in equals, hashCode or toString.
	 */
	private Set<NdarDataType> dataTypes;
	
	/**
	 * Ids come from STUDY_SEQ, one value per insert (allocationSize 1). This overrides a getId
	 * that the class inherits.
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "STUDY_SEQ")
	@SequenceGenerator(name = "STUDY_SEQ", sequenceName = "STUDY_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}

	/**
	 * Keeps modifiedStudyId in step with the id. A null id clears it, because the padding code
	 * needs a non-null id; any other id rebuilds it. The mapping annotations sit on the getters,
	 * so JPA sets the id through this setter, and loaded studies get their display id this way.
	 */
	public void setId(Long id){
		this.id = id;
		if (id == null)
			this.modifiedStudyId = null;
		else
			setModifiedStudyId();
	}

	@Transient
	public Set<NdarDataType> getDataTypes(){
		return dataTypes;
	}

	public void setDataTypes(Set<NdarDataType> dataTypes){
		this.dataTypes = dataTypes;
	}
	
	@Column(name="INVESTIGATORS")
	public String getInvestigators(){
		return this.investigators;
	}
	
	public void setInvestigators(String investigators){
		this.investigators = investigators;
	}
	
	@Column(name="PRINCIPAL_INVESTIGATOR")	
	public String getPrincipalInvestigator(){
		return this.principalInvestigator;
	}
	
	public void setPrincipalInvestigator(String principalInvestigator){
		this.principalInvestigator = principalInvestigator;
	}
	
	@Column(name="TITLE")
	public String getTitle(){
		return this.title;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	@Column(name="ABSTRACT")
	public String getStudyAbstract(){
		return this.studyAbstract;
	}
	
	public void setStudyAbstract(String studyAbstract){
		this.studyAbstract = studyAbstract;
	}

	@Column(name = "STATUS_CHANGE_DATE")
	public Date getStatusChangeDate() {
		return statusChangeDate;
	}

	public void setStatusChangeDate(Date statusChangeDate) {
		this.statusChangeDate = statusChangeDate;
	}

	/**
	 * Each of these many-to-one links stores a foreign key column (OWNER_ID here, then STATE,
	 * ENROLLMENT_STATUS and ENROLLMENT_RECRUITING) pointing at a User or Constant row, not a
	 * literal value.
	 */
	@ManyToOne
	@JoinColumn(name="OWNER_ID")
	public User getOwner() {
		return owner;
	}
		
	public void setOwner(User owner) {
		this.owner = owner;
	}
	
	@Column(name="IS_DELETED")
	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	@ManyToOne
	@JoinColumn(name="STATE")
	public Constant getState() {
		return state;
	}

	public void setState(Constant state) {
		this.state = state;
	}

	@ManyToOne
	@JoinColumn(name="ENROLLMENT_STATUS")
	public Constant getEnrollmentStatus() {
		return enrollmentStatus;
	}

	public void setEnrollmentStatus(Constant enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}
	@ManyToOne
	@JoinColumn(name="ENROLLMENT_RECRUITING")
	public Constant getEnrollmentRecruiting() {
		return enrollmentRecruiting;
	}

	public void setEnrollmentRecruiting(Constant enrollmentRecruiting) {
		this.enrollmentRecruiting = enrollmentRecruiting;
	}

	@Column(name = "ENROLL_START_DATE")
	public Date getEnrollStartDate() {
		return enrollStartDate;
	}

	public void setEnrollStartDate(Date enrollStartDate) {
		this.enrollStartDate = enrollStartDate;
	}

	@Column(name = "ENROLL_END_DATE")
	public Date getEnrollEndDate() {
		return enrollEndDate;
	}

	public void setEnrollEndDate(Date enrollEndDate) {
		this.enrollEndDate = enrollEndDate;
	}

	/**
	 * Rebuilds the display id on every read, so it always matches the current id. getId() must be
	 * non-null here, or the rebuild throws NullPointerException.
	 */
	@Transient
	public String getModifiedStudyId() {
		setModifiedStudyId();
		return modifiedStudyId;
	}
	
	
	/**
	 * Takes no argument, so it derives the value instead of accepting one. padCount is the
	 * configured width minus the number of characters in the id. With a width of 6 and id 42, that
	 * is 6 - 2 = 4, giving the prefix followed by 000042. An id longer than the width gives a
	 * negative count, the loop runs zero times, and the id is appended unpadded.
	 */
	public void setModifiedStudyId() {
		// pad the id with leading zeroes up to the configured width
		int padCount = Integer.valueOf(Constants.LEADING_ZEROES) - this.getId().toString().length();
		StringBuffer theZeroes = new StringBuffer();
		for (int i = 0; i < padCount;i++){
			theZeroes.append("0");
		}
		this.modifiedStudyId = Constants.STUDY_ID_CONSTANT  + theZeroes + this.getId().toString();
	}

	@Transient
	public String getHasGenomics() {
		return hasGenomics;
	}

	public void setHasGenomics(String hasGenomics) {
		this.hasGenomics = hasGenomics;
	}

	@Transient
	public String getHasImaging() {
		return hasImaging;
	}

	public void setHasImaging(String hasImaging) {
		this.hasImaging = hasImaging;
	}

	@Transient
	public String getHasCA() {
		return hasCA;
	}

	public void setHasCA(String hasCA) {
		this.hasCA = hasCA;
	}

	@Transient
	public String getHasOther() {
		return hasOther;
	}

	public void setHasOther(String hasOther) {
		this.hasOther = hasOther;
	}

	@Transient
	public String getOwnerFirstName() {
		return ownerFirstName;
	}

	public void setOwnerFirstName(String ownerFirstName) {
		this.ownerFirstName = ownerFirstName;
	}

	@Transient
	public String getOwnerLastName() {
		return ownerLastName;
	}

	public void setOwnerLastName(String ownerLastName) {
		this.ownerLastName = ownerLastName;
	}

	@Transient
	public String getOwnerAssociation() {
		return ownerAssociation;
	}

	public void setOwnerAssociation(String ownerAssociation) {
		this.ownerAssociation = ownerAssociation;
	}

	/**
	 * Field-by-field equality that requires an exact class match, so an instance of a subclass
	 * never equals a Study. investigators, principalInvestigator, state, the enrollment constants
	 * and dates, and dataTypes take no part in it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Study other = (Study) obj;
		// Each block below treats two nulls as equal and null against non-null as different, then
		// falls through to the next field.
		if (deleted == null) {
			if (other.deleted != null)
				return false;
		} else if (!deleted.equals(other.deleted))
			return false;
		if (hasCA == null) {
			if (other.hasCA != null)
				return false;
		} else if (!hasCA.equals(other.hasCA))
			return false;
		if (hasGenomics == null) {
			if (other.hasGenomics != null)
				return false;
		} else if (!hasGenomics.equals(other.hasGenomics))
			return false;
		if (hasImaging == null) {
			if (other.hasImaging != null)
				return false;
		} else if (!hasImaging.equals(other.hasImaging))
			return false;
		if (hasOther == null) {
			if (other.hasOther != null)
				return false;
		} else if (!hasOther.equals(other.hasOther))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// modifiedStudyId follows the id: setId recomputes it, so the getter never changes it.
		if (modifiedStudyId == null) {
			if (other.modifiedStudyId != null)
				return false;
		} else if (!modifiedStudyId.equals(other.modifiedStudyId))
			return false;
		// The owner is compared with User.equals, so that class's rules decide this step.
		if (owner == null) {
			if (other.owner != null)
				return false;
		} else if (!owner.equals(other.owner))
			return false;
		if (ownerAssociation == null) {
			if (other.ownerAssociation != null)
				return false;
		} else if (!ownerAssociation.equals(other.ownerAssociation))
			return false;
		if (ownerFirstName == null) {
			if (other.ownerFirstName != null)
				return false;
		} else if (!ownerFirstName.equals(other.ownerFirstName))
			return false;
		if (ownerLastName == null) {
			if (other.ownerLastName != null)
				return false;
		} else if (!ownerLastName.equals(other.ownerLastName))
			return false;
		if (statusChangeDate == null) {
			if (other.statusChangeDate != null)
				return false;
		} else if (!statusChangeDate.equals(other.statusChangeDate))
			return false;
		if (studyAbstract == null) {
			if (other.studyAbstract != null)
				return false;
		} else if (!studyAbstract.equals(other.studyAbstract))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	/**
	 * A 31-multiplier fold over the same fields as equals, so equal studies always hash alike; a
	 * null field adds 0, and int overflow wraps silently. The hash reads modifiedStudyId directly
	 * rather than through the getter, so no recomputation happens here. Changing any of these
	 * fields while the study sits in a hash-based collection changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((deleted == null) ? 0 : deleted.hashCode());
		result = prime * result + ((hasCA == null) ? 0 : hasCA.hashCode());
		result = prime * result
				+ ((hasGenomics == null) ? 0 : hasGenomics.hashCode());
		result = prime * result
				+ ((hasImaging == null) ? 0 : hasImaging.hashCode());
		result = prime * result + ((hasOther == null) ? 0 : hasOther.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((modifiedStudyId == null) ? 0 : modifiedStudyId.hashCode());
		result = prime * result + ((owner == null) ? 0 : owner.hashCode());
		result = prime
				* result
				+ ((ownerAssociation == null) ? 0 : ownerAssociation.hashCode());
		result = prime * result
				+ ((ownerFirstName == null) ? 0 : ownerFirstName.hashCode());
		result = prime * result
				+ ((ownerLastName == null) ? 0 : ownerLastName.hashCode());
		result = prime
				* result
				+ ((statusChangeDate == null) ? 0 : statusChangeDate.hashCode());
		result = prime
				* result
				+ ((studyAbstract == null) ? 0 : studyAbstract.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Uses commons-lang ToStringBuilder in its default style, listing the same fields that
		// equals compares.
		return new ToStringBuilder(this)
		.append("id", id)
		.append("deleted", deleted)
		.append("statusChangeDate", statusChangeDate)
		.append("owner", owner)
		.append("hasCA", hasCA)
		.append("hasImaging", hasImaging)
		.append("title", title)
		.append("ownerLastName", ownerLastName)
		.append("ownerAssociation", ownerAssociation)
		.append("studyAbstract", studyAbstract)
		.append("ownerFirstName", ownerFirstName)
		.append("hasOther", hasOther)
		.append("hasGenomics", hasGenomics)
		.append("modifiedStudyId", modifiedStudyId)
		.toString();
	}
}
