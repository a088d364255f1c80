/*
 * Abstract base for model objects that requires subclasses to supply toString, equals and
 * hashCode. It also carries a decoration object that travels with the instance but is kept out of
 * the persistence mapping.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Transient;

public abstract class BaseObject implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * The getter is marked Transient, so with property access this value is never written to or read
   * from the database.
   */
  protected Object decoration;

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract String toString();

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract boolean equals(final Object o);

  /**
   * {@inheritDoc}
   */
  @Override
  public abstract int hashCode();

  /**
   * Transient operation
   * 
   * @return the decoration object
   */
  @Transient
  public Object getDecoration() {
    return decoration;
  }

  public void setDecoration(Object decoration) {
    this.decoration = decoration;
  }
}
