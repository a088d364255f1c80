/*
 * Maps MEDIATOR_TRANSLATION rows, each tying a map element id to the table and column where it is
 * stored. Each row also links many-to-one to its MediatorElementType and its source
 * MediatorDatabase, through ELEMENT_TYPE_ID and SOURCE_ID. Ids come from MEDIATOR_TRANSLATION_SEQ.
 * equals, hashCode and toString use only the id, mapElementId, tableName and columnName, leaving
 * both associations out.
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

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Where a mediator map element is found in a source database: the table and column that hold it
 * and its element type, i.e. one entry of a TranslationTable.
 */
@Entity
@Table(name = "MEDIATOR_TRANSLATION")
public class MediatorTranslation extends BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	/**
	 * Stored as a bare Long column, not an association, so no map element entity is loaded or
	 * checked through it.
	 */
	private Long mapElementId;
	private String tableName;
	private String columnName;
	/**
	 * Eager by JPA default, and outside equals, hashCode and toString, so two translations
	 * differing only in element type are equal.
	 */
	private MediatorElementType elementType;
	/**
	 * Also eager by default and excluded from equality: the same table and column in two different
	 * source databases compare equal when the id and mapElementId also match.
	 */
	private MediatorDatabase source;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MEDIATOR_TRANSLATION_SEQ")
	@SequenceGenerator(name = "MEDIATOR_TRANSLATION_SEQ", sequenceName = "MEDIATOR_TRANSLATION_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "MAP_ELEMENT_ID")
	public Long getMapElementId() {
		return this.mapElementId;
	}
	public void setMapElementId(Long mapElementId) {
		this.mapElementId = mapElementId;
	}

	@Column(name = "TABLE_NAME")
	public String getTableName() {
		return this.tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@Column(name = "COLUMN_NAME")
	public String getColumnName() {
		return this.columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	@ManyToOne
	@JoinColumn(name = "ELEMENT_TYPE_ID")
	public MediatorElementType getElementType() {
		return this.elementType;
	}
	public void setElementType(MediatorElementType elementType) {
		this.elementType = elementType;
	}

	@ManyToOne
	@JoinColumn(name = "SOURCE_ID")
	public MediatorDatabase getSource() {
		return this.source;
	}
	public void setSource(MediatorDatabase source) {
		this.source = source;
	}

	public boolean equals(Object object) {
		if (!(object instanceof MediatorTranslation)) {
			return false;
		}
		MediatorTranslation rhs = (MediatorTranslation) object;
		// Reads fields directly rather than through getters. All four fields must match, and null
		// matches null.
		return new EqualsBuilder().append(this.id, rhs.id).append(this.mapElementId, rhs.mapElementId)
				.append(this.tableName, rhs.tableName).append(this.columnName, rhs.columnName).isEquals();
	}

	public int hashCode() {
		// The total starts at 83 and is multiplied by 89 before each field's hash is added. With
		// only the id set to 1 and the rest null, it is ((83 * 89 + 1) * 89) * 89 * 89, with int
		// wraparound.
		return new HashCodeBuilder(83, 89).append(this.id).append(this.mapElementId).append(this.tableName)
				.append(this.columnName).toHashCode();
	}

	public String toString() {
		// Leaves out elementType and source, so printing never touches the associated entities.
		return new ToStringBuilder(this).append("id", this.id).append("mapElementId", this.mapElementId)
				.append("tableName", this.tableName).append("columnName", this.columnName).toString();
	}
}
