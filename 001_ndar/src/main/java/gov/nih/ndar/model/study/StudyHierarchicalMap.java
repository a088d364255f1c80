/*
 * JPA entity for the STUDY_HIERARCHICAL_MAP table that adds a study id to the hierarchical map
 * state inherited from its parent class. Mapping annotations sit on overridden getters, so the
 * inherited id and hierarchical id get this table's sequence and columns. Equality, hashing and
 * text output each combine the inherited result with studyId.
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
@Table (name="STUDY_HIERARCHICAL_MAP")
public class StudyHierarchicalMap extends AbstractHierarchicalMap {
	
	private static final long serialVersionUID = 1L;
	private Long studyId;

	// The id comes from the STUDY_HIERARCHICAL_MAP_SEQ sequence one value per insert
	// (allocationSize=1); the override exists only to carry these annotations onto the inherited
	// property.
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="STUDY_HIERARCHICAL_MAP_SEQ")
	@SequenceGenerator(name="STUDY_HIERARCHICAL_MAP_SEQ", sequenceName="STUDY_HIERARCHICAL_MAP_SEQ", allocationSize=1)
	public Long getId() {
		return super.getId();
	}

	@Override
	@Column(name="HIERARCHICAL_ID")
	public Long getHierarchicalId() {
		return super.getHierarchicalId();
	}
	
	// Null is refused with IllegalArgumentException, but a new instance still holds null until
	// this is first called.
	public void setStudyId(Long studyId) {
		if(null == studyId)
			throw new IllegalArgumentException("studyId == null");
		
		this.studyId = studyId;
	}
	
	@Column(name="STUDY_ID")
	public Long getStudyId() {
		return studyId;
	}
	
	@Override
	public int hashCode() {
		// XOR with the studyId hash keeps hashCode in step with equals, which also requires both
		// the inherited state and studyId to match.
		return (super.hashCode() ^ (Util.hashCode(studyId)));
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == this)
			return true;
		
		// The cast below runs only after super.equals has accepted obj.
		if(super.equals(obj)) {
			StudyHierarchicalMap sm = (StudyHierarchicalMap) obj;
			
			return (Util.equals(studyId, sm.studyId));
			
		}
		return false;
	}

	@Override
	public String toString() {
		// When studyId is still unset, %d prints "null" rather than failing.
		return (String.format("STUDY HIERARCHICAL MAP: %s STUDY ID - %d",
				super.toString(), studyId));
	}
	
}
