/*
 * Maps a DATA_STRUCTURE_URL row to a link and its description, tied to the owning data structure
 * through DATA_STRUCTURE_ID and exposed through the IDataStructureUrl interface. equals, hashCode
 * and toString use only id, url and description and never touch the owning structure, so comparing
 * or printing a link does not load it.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructureUrl;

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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A link, with its description, that belongs to a data structure.
 */
@Entity
@Table(name = "DATA_STRUCTURE_URL")
public class DataStructureUrl extends BaseObject implements Serializable, IDataStructureUrl {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Holds the owning structure object itself, typed by its interface.
	 */
	private IDataStructure dsId;
	private String url;
	private String description;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATA_STRUCTURE_URL_SEQ")
	@SequenceGenerator(name = "DATA_STRUCTURE_URL_SEQ", sequenceName = "DATA_STRUCTURE_URL_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * targetEntity names DataStructure because the getter returns an interface, which Hibernate
	 * cannot map as an entity on its own.
	 */
	@ManyToOne(targetEntity = DataStructure.class)
	@JoinColumn(name = "DATA_STRUCTURE_ID")
	public IDataStructure getDsId() {
		return this.dsId;
	}
	public void setDsId(IDataStructure dsId) {
		this.dsId = dsId;
	}

	@Column(name = "URL")
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	@Column(name = "DESCRIPTION")
	public String getDescription() {
		return this.description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Compares id, url, description, the same fields hashCode uses.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof DataStructureUrl)) {
			return false;
		}
		DataStructureUrl rhs = (DataStructureUrl) object;
		// Two unsaved links with the same url and description compare equal, since both ids are
		// null.
		return new EqualsBuilder().append(this.getId(), rhs.getId()).append(this.getUrl(), rhs.getUrl())
				.append(this.getDescription(), rhs.getDescription()).isEquals();
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(-1620367549, 1213497711).append(this.getId()).append(this.getUrl())
				.append(this.getDescription()).toHashCode();
	}

	@Override
	public String toString() {
		// ToStringBuilder's default style prints the class name, an identity hash and the three
		// fields, e.g. DataStructureUrl@1b6d3586[id=7,url=...,description=...].
		return new ToStringBuilder(this).append("id", this.id).append("url", this.url)
				.append("description", this.description).toString();
	}
}
