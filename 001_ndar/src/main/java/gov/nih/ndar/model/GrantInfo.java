/*
 * Maps GRANT_INFO rows, each carrying a grant number (projectName) and many-to-one links to a
 * Collection and a Study through the COLLECTION_ID and STUDY_ID columns. Ids come from
 * GRANT_INFO_SEQ. The class keeps Object's equals and hashCode, so instances compare by identity.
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
 * A grant of a collection or a study, known by its grant number (projectName).
 */
@Entity
@Table(name = "GRANT_INFO")
public class GrantInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private Collection collection;
	private Study study;
	private String projectName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GRANT_INFO_SEQ")
	@SequenceGenerator(name = "GRANT_INFO_SEQ", sequenceName = "GRANT_INFO_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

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

	@Column(name = "PROJECT_NAME")
	public String getProjectName() {
		return this.projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
