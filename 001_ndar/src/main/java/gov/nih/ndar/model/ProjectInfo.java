/*
 * Holds one funded project's descriptive record as a plain bean: identifiers, title, institution,
 * investigator and officer names, dates, abstract, enrollment counts and attached publications.
 * Its accessors read and write the fields directly, with no validation or copying. equals and
 * hashCode both run over the same twenty-two fields, so they agree with each other, while the
 * isRemoved and isNew flags travel with the record but affect neither. Because those fields are
 * mutable, changing one on an instance already stored in a hash-based collection leaves it filed
 * under its old hash. toString renders every field through ToStringBuilder.
 */
package gov.nih.ndar.model;

import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Overrides equals, hashCode and toString itself, so those three do not come from BaseObject.
 */
public class ProjectInfo extends BaseObject {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String projectNumber;

	private String grantTitle;

	private String institution;

	private String piFirstName;

	private String piLastName;

	private String activityCode;

	private String orgCode;

	private String serialNumber;

	private String piEmail;

	private String officerFirstName;

	private String officerLastName;

	/**
	 * The four Date fields hold the very objects callers pass in, and the getters hand them back
	 * unchanged. Mutating one afterwards therefore changes this record and its hashCode.
	 */
	private Date projectStartDate;

	private Date projectEndDate;

	/**
	 * Kept as text, like the two enrollment values below, so this class does no numeric parsing or
	 * range checking. Equality compares exact string content, so "05" and "5" differ.
	 */
	private String supportYear;

	private Date periodBeginDate;

	private Date periodEndDate;

	private String grantAbstract;

	private String humanSubject;

	private String targetEnrollment;

	private String currentEnrollment;

	/**
	 * Two accessor pairs, isRemoved/setRemoved and getIsRemoved/setIsRemoved, both read and write
	 * this one field.
	 */
	private boolean isRemoved;

	private boolean isNew;

	/**
	 * May stay null; equals and hashCode treat null as its own case rather than as an empty list.
	 */
	private List<Publication> publications;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the projectNumber
	 */
	public String getProjectNumber() {
		return projectNumber;
	}

	/**
	 * @param projectNumber
	 *            the projectNumber to set
	 */
	public void setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
	}

	/**
	 * @return the grantTitle
	 */
	public String getGrantTitle() {
		return grantTitle;
	}

	/**
	 * @param grantTitle
	 *            the grantTitle to set
	 */
	public void setGrantTitle(String grantTitle) {
		this.grantTitle = grantTitle;
	}

	/**
	 * @return the institution
	 */
	public String getInstitution() {
		return institution;
	}

	/**
	 * @param institution
	 *            the institution to set
	 */
	public void setInstitution(String institution) {
		this.institution = institution;
	}

	/**
	 * @return the piFirstName
	 */
	public String getPiFirstName() {
		return piFirstName;
	}

	/**
	 * @param piFirstName
	 *            the piFirstName to set
	 */
	public void setPiFirstName(String piFirstName) {
		this.piFirstName = piFirstName;
	}

	/**
	 * @return the piLastName
	 */
	public String getPiLastName() {
		return piLastName;
	}

	/**
	 * @param piLastName
	 *            the piLastName to set
	 */
	public void setPiLastName(String piLastName) {
		this.piLastName = piLastName;
	}

	/**
	 * @return the activityCode
	 */
	public String getActivityCode() {
		return activityCode;
	}

	/**
	 * @param activityCode
	 *            the activityCode to set
	 */
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	/**
	 * @return the orgCode
	 */
	public String getOrgCode() {
		return orgCode;
	}

	/**
	 * @param orgCode
	 *            the orgCode to set
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * @return the serialNumber
	 */
	public String getSerialNumber() {
		return serialNumber;
	}

	/**
	 * @param serialNumber
	 *            the serialNumber to set
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * @return the piEmail
	 */
	public String getPiEmail() {
		return piEmail;
	}

	/**
	 * @param piEmail
	 *            the piEmail to set
	 */
	public void setPiEmail(String piEmail) {
		this.piEmail = piEmail;
	}

	/**
	 * @return the officerFirstName
	 */
	public String getOfficerFirstName() {
		return officerFirstName;
	}

	/**
	 * @param officerFirstName
	 *            the officerFirstName to set
	 */
	public void setOfficerFirstName(String officerFirstName) {
		this.officerFirstName = officerFirstName;
	}

	/**
	 * @return the officerLastName
	 */
	public String getOfficerLastName() {
		return officerLastName;
	}

	/**
	 * @param officerLastName
	 *            the officerLastName to set
	 */
	public void setOfficerLastName(String officerLastName) {
		this.officerLastName = officerLastName;
	}

	/**
	 * @return the projectStartDate
	 */
	public Date getProjectStartDate() {
		return projectStartDate;
	}

	/**
	 * @param projectStartDate
	 *            the projectStartDate to set
	 */
	public void setProjectStartDate(Date projectStartDate) {
		this.projectStartDate = projectStartDate;
	}

	/**
	 * @return the projectEndDate
	 */
	public Date getProjectEndDate() {
		return projectEndDate;
	}

	/**
	 * @param projectEndDate
	 *            the projectEndDate to set
	 */
	public void setProjectEndDate(Date projectEndDate) {
		this.projectEndDate = projectEndDate;
	}

	/**
	 * @return the supportYear
	 */
	public String getSupportYear() {
		return supportYear;
	}

	/**
	 * @param supportYear
	 *            the supportYear to set
	 */
	public void setSupportYear(String supportYear) {
		this.supportYear = supportYear;
	}

	/**
	 * @return the periodBeginDate
	 */
	public Date getPeriodBeginDate() {
		return periodBeginDate;
	}

	/**
	 * @param periodBeginDate
	 *            the periodBeginDate to set
	 */
	public void setPeriodBeginDate(Date periodBeginDate) {
		this.periodBeginDate = periodBeginDate;
	}

	/**
	 * @return the periodEndDate
	 */
	public Date getPeriodEndDate() {
		return periodEndDate;
	}

	/**
	 * @param periodEndDate
	 *            the periodEndDate to set
	 */
	public void setPeriodEndDate(Date periodEndDate) {
		this.periodEndDate = periodEndDate;
	}

	/**
	 * @return the grantAbstract
	 */
	public String getGrantAbstract() {
		return grantAbstract;
	}

	/**
	 * @param grantAbstract
	 *            the grantAbstract to set
	 */
	public void setGrantAbstract(String grantAbstract) {
		this.grantAbstract = grantAbstract;
	}

	/**
	 * @return the humanSubject
	 */
	public String getHumanSubject() {
		return humanSubject;
	}

	/**
	 * @param humanSubject
	 *            the humanSubject to set
	 */
	public void setHumanSubject(String humanSubject) {
		this.humanSubject = humanSubject;
	}

	/**
	 * @return the targetEnrollment
	 */
	public String getTargetEnrollment() {
		return targetEnrollment;
	}

	/**
	 * @param targetEnrollment
	 *            the targetEnrollment to set
	 */
	public void setTargetEnrollment(String targetEnrollment) {
		this.targetEnrollment = targetEnrollment;
	}

	/**
	 * @return the currentEnrollment
	 */
	public String getCurrentEnrollment() {
		return currentEnrollment;
	}

	/**
	 * @param currentEnrollment
	 *            the currentEnrollment to set
	 */
	public void setCurrentEnrollment(String currentEnrollment) {
		this.currentEnrollment = currentEnrollment;
	}

	/**
	 * @return the isRemoved
	 */
	public boolean isRemoved() {
		return isRemoved;
	}

	/**
	 * @param isRemoved
	 *            the isRemoved to set
	 */
	public void setRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}

	/**
	 * @return the isRemoved
	 */
	public boolean getIsRemoved() {
		// Reads the same field as isRemoved(), so callers that bind by the
		// getIsRemoved/setIsRemoved names see the same value.
		return isRemoved;
	}

	/**
	 * @param isRemoved
	 *            the isRemoved to set
	 */
	public void setIsRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}

	/**
	 * @return the isNew
	 */
	public boolean isNew() {
		return isNew;
	}

	/**
	 * @param isNew
	 *            the isNew to set
	 */
	public void setIsNew(boolean isNew) {
		// Writes the field that isNew() reads.
		this.isNew = isNew;
	}
	
	/**
	 * @param publications
	 */
	public void setPublications(List<Publication> publications) {
		// Stores the caller's list itself, so later changes to that list show up here and alter
		// equals and hashCode.
		this.publications = publications;
	}

	/**
	 * @return List<Publication>
	 */
	@Transient
	public List<Publication> getPublications() {
		// @Transient keeps this property out of JPA mapping; whatever list the last
		// setPublications call stored is returned as is.
		return publications;
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// The same reference is equal at once, skipping all field checks.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so a subclass instance never equals a ProjectInfo even
		// with matching fields, which keeps the comparison symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail because the class check above has already passed.
		ProjectInfo other = (ProjectInfo) obj;
		// Every block below follows one pattern: two nulls match, null against non-null fails, and
		// otherwise the field's own equals decides. The first mismatch returns false.
		if (activityCode == null) {
			if (other.activityCode != null)
				return false;
		} else if (!activityCode.equals(other.activityCode))
			return false;
		if (currentEnrollment == null) {
			if (other.currentEnrollment != null)
				return false;
		} else if (!currentEnrollment.equals(other.currentEnrollment))
			return false;
		if (grantAbstract == null) {
			if (other.grantAbstract != null)
				return false;
		} else if (!grantAbstract.equals(other.grantAbstract))
			return false;
		if (grantTitle == null) {
			if (other.grantTitle != null)
				return false;
		} else if (!grantTitle.equals(other.grantTitle))
			return false;
		if (humanSubject == null) {
			if (other.humanSubject != null)
				return false;
		} else if (!humanSubject.equals(other.humanSubject))
			return false;
		// id takes part like any data field, so two records with null ids and identical data are
		// equal, while the same id with a different title is not.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (institution == null) {
			if (other.institution != null)
				return false;
		} else if (!institution.equals(other.institution))
			return false;
		if (officerFirstName == null) {
			if (other.officerFirstName != null)
				return false;
		} else if (!officerFirstName.equals(other.officerFirstName))
			return false;
		if (officerLastName == null) {
			if (other.officerLastName != null)
				return false;
		} else if (!officerLastName.equals(other.officerLastName))
			return false;
		if (orgCode == null) {
			if (other.orgCode != null)
				return false;
		} else if (!orgCode.equals(other.orgCode))
			return false;
		// Date equality compares millisecond time values, so two dates on the same day at
		// different times differ.
		if (periodBeginDate == null) {
			if (other.periodBeginDate != null)
				return false;
		} else if (!periodBeginDate.equals(other.periodBeginDate))
			return false;
		if (periodEndDate == null) {
			if (other.periodEndDate != null)
				return false;
		} else if (!periodEndDate.equals(other.periodEndDate))
			return false;
		if (piEmail == null) {
			if (other.piEmail != null)
				return false;
		} else if (!piEmail.equals(other.piEmail))
			return false;
		if (piFirstName == null) {
			if (other.piFirstName != null)
				return false;
		} else if (!piFirstName.equals(other.piFirstName))
			return false;
		if (piLastName == null) {
			if (other.piLastName != null)
				return false;
		} else if (!piLastName.equals(other.piLastName))
			return false;
		if (projectEndDate == null) {
			if (other.projectEndDate != null)
				return false;
		} else if (!projectEndDate.equals(other.projectEndDate))
			return false;
		if (projectNumber == null) {
			if (other.projectNumber != null)
				return false;
		} else if (!projectNumber.equals(other.projectNumber))
			return false;
		if (projectStartDate == null) {
			if (other.projectStartDate != null)
				return false;
		} else if (!projectStartDate.equals(other.projectStartDate))
			return false;
		// List.equals compares element by element in order. The shown Publication class does not
		// override equals, so two lists match only when they hold the same Publication instances
		// in the same order.
		if (publications == null) {
			if (other.publications != null)
				return false;
		} else if (!publications.equals(other.publications))
			return false;
		if (serialNumber == null) {
			if (other.serialNumber != null)
				return false;
		} else if (!serialNumber.equals(other.serialNumber))
			return false;
		if (supportYear == null) {
			if (other.supportYear != null)
				return false;
		} else if (!supportYear.equals(other.supportYear))
			return false;
		if (targetEnrollment == null) {
			if (other.targetEnrollment != null)
				return false;
		} else if (!targetEnrollment.equals(other.targetEnrollment))
			return false;
		// Reached only when all twenty-two compared fields match; isRemoved and isNew never change
		// the result.
		return true;
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Hashes the same fields in the same order as equals, so equal objects always get equal
		// codes.
		final int prime = 31;
		// Starts at 1, and each step multiplies by 31 and adds the field's hash, or 0 for null.
		// Example: activityCode "A" (hash 65) gives 31*1+65=96; the next step, with
		// currentEnrollment null, gives 96*31=2976.
		int result = 1;
		result = prime * result
				+ ((activityCode == null) ? 0 : activityCode.hashCode());
		result = prime
				* result
				+ ((currentEnrollment == null) ? 0 : currentEnrollment
						.hashCode());
		result = prime * result
				+ ((grantAbstract == null) ? 0 : grantAbstract.hashCode());
		result = prime * result
				+ ((grantTitle == null) ? 0 : grantTitle.hashCode());
		result = prime * result
				+ ((humanSubject == null) ? 0 : humanSubject.hashCode());
		// Long.hashCode folds the high and low 32 bits together, so an id of 7 contributes 7.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((institution == null) ? 0 : institution.hashCode());
		result = prime
				* result
				+ ((officerFirstName == null) ? 0 : officerFirstName.hashCode());
		result = prime * result
				+ ((officerLastName == null) ? 0 : officerLastName.hashCode());
		result = prime * result + ((orgCode == null) ? 0 : orgCode.hashCode());
		result = prime
				* result
				+ ((periodBeginDate == null) ? 0 : periodBeginDate.hashCode());
		result = prime * result
				+ ((periodEndDate == null) ? 0 : periodEndDate.hashCode());
		result = prime * result + ((piEmail == null) ? 0 : piEmail.hashCode());
		result = prime * result
				+ ((piFirstName == null) ? 0 : piFirstName.hashCode());
		result = prime * result
				+ ((piLastName == null) ? 0 : piLastName.hashCode());
		result = prime * result
				+ ((projectEndDate == null) ? 0 : projectEndDate.hashCode());
		result = prime * result
				+ ((projectNumber == null) ? 0 : projectNumber.hashCode());
		result = prime * result
				+ ((projectStartDate == null) ? 0 : projectStartDate.hashCode());
		// List.hashCode combines element hashes in order. Publication does not override hashCode,
		// so identity hashes are used, which matches the instance-based list equality above.
		result = prime * result
				+ ((publications == null) ? 0 : publications.hashCode());
		result = prime * result
				+ ((serialNumber == null) ? 0 : serialNumber.hashCode());
		result = prime * result
				+ ((supportYear == null) ? 0 : supportYear.hashCode());
		result = prime * result
				+ ((targetEnrollment == null) ? 0 : targetEnrollment.hashCode());
		// int multiplication wraps silently on overflow, so negative results are normal.
		return result;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// The default ToStringBuilder style prints the class name and identity hash, then
		// name=value pairs. The isRemoved field appears under the label "isDeleted", and the
		// publications list prints through its own toString, so a long list makes a long string.
		return new ToStringBuilder(this)
				.append("institution", institution)
				.append("id", id)
				.append("periodBeginDate", periodBeginDate)
				.append("piFirstName", piFirstName)
				.append("serialNumber", serialNumber)
				.append("piLastName", piLastName)
				.append("activityCode", activityCode)
				.append("grantTitle", grantTitle)
				.append("publications", publications)
				.append("grantAbstract", grantAbstract)
				.append("supportYear", supportYear)
				.append("humanSubject", humanSubject)
				.append("piEmail", piEmail)
				.append("officerFirstName", officerFirstName)
				.append("targetEnrollment", targetEnrollment)
				.append("officerLastName", officerLastName)
				.append("projectNumber", projectNumber)
				.append("orgCode", orgCode)
				.append("isDeleted", isRemoved)
				.append("periodEndDate", periodEndDate)
				.append("projectStartDate", projectStartDate)
				.append("currentEnrollment", currentEnrollment)
				.append("projectEndDate", projectEndDate)
				.append("isNew", isNew).toString();
	}

}
