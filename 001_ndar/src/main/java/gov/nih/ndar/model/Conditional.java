/*
 * JPA entity for the CONDITIONAL table that attaches a constraint text and a value range to one
 * MapElement through the IConditional interface. The interface exposes the element as IDataElement
 * while the field stores a MapElement. Equality is object identity.
 */
package gov.nih.ndar.model;

import gov.nih.ndar.model.abstraction.dictionary.IConditional;
import gov.nih.ndar.model.abstraction.dictionary.IDataElement;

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

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "CONDITIONAL")
public class Conditional extends BaseObject implements Serializable, IConditional {

  private static final long serialVersionUID = 1L;

  private Long id;
  private MapElement meId;
  private String constraint;
  private String valueRange; 

  @Override
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CONDITIONAL_SEQ")
  @SequenceGenerator(name = "CONDITIONAL_SEQ", sequenceName = "CONDITIONAL_SEQ", allocationSize = 1)
  public Long getId() {
    return id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * targetEntity names the concrete class because the getter's declared type is the IDataElement
   * interface.
   */
  @ManyToOne(targetEntity = MapElement.class)
  @JoinColumn(name = "MAP_ELEMENT_ID")


  @Override
  public IDataElement getMeId() {
    return meId;
  }

  @Override
  public void setMeId(IDataElement meId) {
    // The cast means any IDataElement that is not a MapElement throws ClassCastException here.
    this.meId = (MapElement)meId;
  }

  /**
   * The backticks make Hibernate quote the column name, since CONSTRAINT is an SQL keyword.
   */
  @Override
  @Column(name = "`CONSTRAINT`", length = 2000)
  public String getConstraint() {
    return constraint;
  }

  @Override
  public void setConstraint(String constraint) {
    this.constraint = constraint;
  }

  @Override
  @Column(name = "VALUE", length = 500)
  public String getValueRange() {
    return valueRange;
  }

  @Override
  public void setValueRange(String valueRange) {
    this.valueRange = valueRange;
  }



  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    // Two instances are equal only when they are the same object, even if all fields match.
    return this == o;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // A constant hash stays consistent with identity equality and does not change when the id is
    // assigned on save.
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return new ToStringBuilder(this).append("id", id).append("mapElement", meId).append("contraint", constraint)
        .append("valueRange", valueRange).toString();
  }

  

}
