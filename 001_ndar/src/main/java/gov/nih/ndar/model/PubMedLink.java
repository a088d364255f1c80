/*
 * Maps a PUBMED_LINK row that ties one study, joined on STUDY_ID, to a PubMed id. The row id comes
 * from PUBMED_LINK_SEQ, and with no equals of its own, instances compare by identity.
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
 * A PubMed id linked to a study.
 */
@Entity
@Table(name = "PUBMED_LINK")
public class PubMedLink implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Study study;
	private String pubmedId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PUBMED_LINK_SEQ")
	@SequenceGenerator(name = "PUBMED_LINK_SEQ", sequenceName = "PUBMED_LINK_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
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
	 * Stored as a String, so leading zeros and non-digit text pass through unchanged; nothing here
	 * checks the format.
	 */
	@Column(name = "PUBMED_ID")
	public String getPubmedId() {
		return this.pubmedId;
	}
	public void setPubmedId(String pubmedId) {
		this.pubmedId = pubmedId;
	}
}
