package gov.nih.ndar.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Base of the persistent NDAR objects: the id and who created and last modified the row, and when.
 * Subclasses map their own id, and override getModifiedBy to map the modifier.
 */
@MappedSuperclass
public abstract class NdarObject extends BaseObject {

  private static final long serialVersionUID = 1L;

  protected User createdBy;
  protected User modifiedBy;
  protected Date createdDate;
  protected Date modifiedDate;

  /**
   * Each subclass maps its own id and sequence.
   */
  @Transient
  public abstract Long getId();

  @ManyToOne
  @JoinColumn(name = "CREATED_BY")
  public User getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(User createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * Not mapped here: a subclass whose table keeps it overrides this getter with its join column
   * (MODIFIED_BY), since Hibernate refuses the same property mapped on both levels.
   */
  @Transient
  public User getModifiedBy() {
    return modifiedBy;
  }

  public void setModifiedBy(User modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "CREATED_DATE")
  public Date getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(Date createdDate) {
    this.createdDate = createdDate;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "MODIFIED_DATE")
  public Date getModifiedDate() {
    return modifiedDate;
  }

  public void setModifiedDate(Date modifiedDate) {
    this.modifiedDate = modifiedDate;
  }
}
