/*
 * JPA entity for table QUERY that stores one query's text as a large object under a
 * sequence-generated id.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Ids come from the database sequence QUERY_SEQ, one value per insert because allocationSize is 1.
 */
@Entity
@Table(name = "QUERY")
public class Query implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String queryData;

	/**
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "QUERY_SEQ")
	@SequenceGenerator(name = "QUERY_SEQ", sequenceName = "QUERY_SEQ", allocationSize = 1)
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

	@Lob
	@Column(name = "QUERY")
	public String getQuery() {
		return this.queryData;
	}

	public void setQuery(String queryData) {
		this.queryData = queryData;
	}

}
