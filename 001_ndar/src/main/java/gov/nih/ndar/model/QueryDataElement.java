/*
 * JPA entity over table DATA_ELEMENT describing one data element by a unique name, with a
 * many-to-one link to its type. Mapping comes from getter annotations: of the getters declared
 * here, only id, dataElementName, description and type are persisted, and the rest hold in-memory
 * values only. Identity rests on the element name alone, and the static getGroupBy builds a
 * property list for grouping queries.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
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
@Table(name = "DATA_ELEMENT")
public class QueryDataElement extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String dataElementName;

	private String description;

	private String shortDescription;

	private DataElementType type;

	private Integer size;

	private MeasuringUnit unit;

	private String valueRange;

	private String testData;

	private String notes;

	private Set<String> keywords;

	private User modifiedBy;

	/**
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_ELEMENT_SEQ")
	@SequenceGenerator(name = "DATA_ELEMENT_SEQ", sequenceName = "DATA_ELEMENT_SEQ", allocationSize = 1)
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

	@Transient
	public User getModifiedBy() {
		return modifiedBy;
	}

	@Transient
	public static String getGroupBy(String prefix) {

		// Example: prefix "de" yields "de.id, de.dataElementName , de.description , ..." ending in
		// "de.modifiedBy", fourteen paths in all. createdDate, createdBy and modifiedDate are not
		// declared in this class.
		return prefix + ".id, " + prefix + ".dataElementName , "
				+ prefix + ".description , " + prefix + ".shortDescription , "
				+ prefix + ".type" + " , " + prefix + ".size" + " , " + prefix
				+ ".unit" + " , " + prefix + ".valueRange" + " , " + prefix
				+ ".testData" + " , " + prefix + ".notes" + " , " + prefix
				+ ".createdDate" + " , " + prefix + ".createdBy" + " , "
				+ prefix + ".modifiedDate" + " , " + prefix + ".modifiedBy";
	}

	@Transient
	public String getNotes() {
		return this.notes;
	}

	@Transient
	public String getValueRange() {
		return "";
	}

	@Transient
	public Integer getSize() {
		return this.size;
	}

	@Transient
	public String getShortDescription() {
		return shortDescription;
	}

	public String getDescription() {
		return description;
	}

	public void setDataElementName(String dataElementName) {
		this.dataElementName = dataElementName;
	}

	/**
	 * The column is non-null, at most 30 characters and unique, and equals and hashCode rely on
	 * this same name.
	 */
	@Column(name = "ELEMENT_NAME", nullable = false, length = 30, unique = true)
	public String getDataElementName() {
		return dataElementName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setValueRange(String valueRange) {
		this.valueRange = valueRange;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setType(DataElementType type) {
		this.type = type;
	}

	/**
	 * Loaded through the TYPE_ID foreign key, which refers to a DataElementType row.
	 */
	@ManyToOne
	@JoinColumn(name = "TYPE_ID")
	public DataElementType getType() {
		return type;
	}

	public void setUnit(MeasuringUnit unit) {
		this.unit = unit;
	}

	@Transient
	public MeasuringUnit getUnit() {
		return unit;
	}

	public void setTestData(String testData) {
		this.testData = testData;
	}

	@Transient
	public String getTestData() {
		return testData;
	}

	/**
	 * Stores the caller's set itself; the getter is transient, so keywords are not saved by this
	 * mapping.
	 */
	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}

	@Transient
	public Set<String> getKeywords() {
		return keywords;
	}

	/**
	 * @see Object#equals(Object)
	 */
	@Override
	public boolean equals(Object o) {

		// Equality looks only at the element name, and only for a QueryDataElement argument.
		// hashCode uses the same name, with null giving 0.
		if (o instanceof QueryDataElement) {

			QueryDataElement de = (QueryDataElement) o;
			// Two elements whose names are both null count as equal; a null argument or another
			// type falls through to false.
			if (de.getDataElementName() == null ? this.getDataElementName() == null : de.getDataElementName().equals(this.getDataElementName())) {

				return true;
			}
		}
		return false;
	}

	/**
	 * @see Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The same name gives the same hash, matching equals, so changing the name after adding
		// the element to a hash-based set leaves it under the old hash.
		return (dataElementName != null ? dataElementName.hashCode() : 0);
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return "";
	}

}
