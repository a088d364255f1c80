/*
 * Records a clinical trial identifier string against a collection and a study through two
 * many-to-one links, with each row under its own sequence-generated key. With nothing overridden,
 * equality is Object's identity.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A clinical trial id attached to a collection or a study.
 */
@Entity
@Table(name = "CLINICAL_TRIAL")
public class ClinicalTrial implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Collection collection;
	private Study study;
	private String clinicalTrialId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CLINICAL_TRIAL_SEQ")
	@SequenceGenerator(name = "CLINICAL_TRIAL_SEQ", sequenceName = "CLINICAL_TRIAL_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * COLLECTION_ID and STUDY_ID are independent foreign keys; nothing here requires either one to
	 * be set or ties the study to the collection.
	 */
	@ManyToOne
	@JoinColumn(name = "COLLECTION_ID")
	public Collection getCollection() {
		return this.collection;
	}
	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	@ManyToOne
	@JoinColumn(name = "STUDY_ID")
	public Study getStudy() {
		return this.study;
	}
	public void setStudy(Study study) {
		this.study = study;
	}

	/**
	 * clinicalTrialId holds the trial's own identifier text, separate from the numeric primary key
	 * id.
	 */
	@Column(name = "CLINICAL_TRIAL_ID")
	public String getClinicalTrialId() {
		return this.clinicalTrialId;
	}
	public void setClinicalTrialId(String clinicalTrialId) {
		this.clinicalTrialId = clinicalTrialId;
	}
}
