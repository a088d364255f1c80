/*
 * Persistent link between a data structure and a data element, stored in MAP_ELEMENT with the
 * element's position and summary-detail flag. The requirement, condition, section and aliases are
 * transient and live only in memory. Instances are equal when they share a data element, and they
 * sort by position.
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
@Table(name="MAP_ELEMENT")
public class QueryMapElement extends BaseObject implements Serializable, Comparable<QueryMapElement>{

	private static final long serialVersionUID = 1L;
	
	private Long id;
	private DataStructure dsId;
	private QueryDataElement deId;
	private MapElementRequired meRequiredId;
	private String condition;
	private String section;
	private Integer position;
	private Boolean summaryDetail;
	private Set<String> aliases;

	/**
	 * Ids come from the MAP_ELEMENT_SEQ database sequence, one value per insert, because
	 * allocationSize is 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MAP_ELEMENT_SEQ")
	@SequenceGenerator(name = "MAP_ELEMENT_SEQ", sequenceName = "MAP_ELEMENT_SEQ", allocationSize = 1)
	public Long getId() {
		return id;
	}

	
	public void setId(Long id) {
		this.id = id;
	}

	
	public void setDsId(DataStructure dsId) {
		this.dsId = dsId;
	}

	
	public void setDeId(QueryDataElement deId) {
		this.deId = deId;
	}

	@ManyToOne
	@JoinColumn(name="DATA_STRUCTURE_ID")
	public DataStructure getDsId() {
		return dsId;
	}

	@ManyToOne
	@JoinColumn(name="DATA_ELEMENT_ID")
	public QueryDataElement getDeId() {
		return deId;
	}

	/**
	 * This is transient, so it is neither written to nor read from MAP_ELEMENT. The same holds for
	 * condition, section and aliases below.
	 */
	@Transient
	public MapElementRequired getMeRequiredId() {
		return meRequiredId;
	}

	public void setMeRequiredId(MapElementRequired meRequiredId) {
		this.meRequiredId = meRequiredId;
	}

	@Transient
	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	@Transient
	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	@Column(name="POSITION")
	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	@Column(name="SUMMARY_DETAIL")
	public Boolean getSummaryDetail() {
		return summaryDetail;
	}

	
	public void setSummaryDetail(Boolean summaryDetail) {
		this.summaryDetail = summaryDetail;
	}

	
	public void setAliases(Set<String> aliases){
		this.aliases = aliases;
	}

	@Transient
	public Set<String> getAliases() {
		return aliases;
	}


/**
 * Equality rests only on the data element; id, structure and position are ignored. Two rows that
 * point at the same element from different structures are therefore equal. The argument's
 * getDeId() is called first, so the argument's element must be non-null.
 */
@Override
public boolean equals( Object o){
	if (o instanceof QueryMapElement){
		QueryMapElement me = (QueryMapElement) o;
		return me.getDeId().equals(this.getDeId());
	
	}else{
		return false;
	}
}

/**
 * A constant hash keeps the equals contract, since equal elements always share hash 0. Every
 * instance therefore falls into the same hash bucket.
 */
@Override
public int hashCode(){
	return 0;
}

public String toString(){
	return "id: "+id+"required: "+meRequiredId+"section: "+section+"position: " + position + "condition: "+condition+"";
}

/**
 * Sorts by position ascending, so position 3 comes before 7. Both positions must be non-null, or
 * Integer.compareTo throws NullPointerException.
 */
@Override
public int compareTo(QueryMapElement other) {
	return this.position.compareTo(other.getPosition());
}
}
