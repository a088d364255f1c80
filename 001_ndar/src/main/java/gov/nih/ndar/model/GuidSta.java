/*
 * Maps GUID_STA rows, each a sequence-generated id plus a reference number.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A GUID STA entry, by reference number (GuidStaDao).
 */
@Entity
@Table(name = "GUID_STA")
public class GuidSta implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Not a BaseObject and no equals override, so two instances with the same id and refNum are
	 * still unequal unless they are the same object.
	 */
	private Long id;
	private String refNum;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GUID_STA_SEQ")
	@SequenceGenerator(name = "GUID_STA_SEQ", sequenceName = "GUID_STA_SEQ", allocationSize = 1)
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "REF_NUM")
	public String getRefNum() {
		return this.refNum;
	}
	public void setRefNum(String refNum) {
		this.refNum = refNum;
	}
}
