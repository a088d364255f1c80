/*
 * JPA entity for MSG_REGISTRATION that ties one NDAREvent to a set of message templates and a set
 * of target roles, with an active flag. Both sets load eagerly through join tables. Templates
 * cascade on every operation, roles only on save, update, merge and refresh. getMessage and
 * setMessage give a single-message view over the template set and are not mapped.
 */
package gov.nih.ndar.messaging.model;

import gov.nih.ndar.model.Role;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;

/**
 * Model object that represents a the registration for messages to be sent based on an event
 */
@Entity
@Table(name = "MSG_REGISTRATION")
public class Registration implements Serializable{
	
  private static final long serialVersionUID = 1L;

  private long id;
  private NDAREvent event;
  private Set<MessageTemplate> messages;
  private Set<Role> targetRoles;
  private boolean isActive;

  /**
   * allocationSize 1 fetches one sequence value per insert, so each id is the sequence value
   * itself.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MSG_REGISTRATION_SEQ")
  @SequenceGenerator(name = "MSG_REGISTRATION_SEQ", sequenceName = "MSG_REGISTRATION_SEQ", allocationSize = 1)
  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  @ManyToOne
  @JoinColumn(name = "EVENT_ID")
  public NDAREvent getEvent() {
    return this.event;
  }

  public void setEvent(NDAREvent event) {
    this.event = event;
  }

  
  
  /**
   * CascadeType.ALL includes remove, so deleting a registration also deletes its linked message
   * templates.
   */
  @ManyToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
  @JoinTable(name = "MSG_AUTO_REGISTERED", joinColumns = @JoinColumn(name = "MSG_REGISTRATION_ID"), inverseJoinColumns = @JoinColumn(name = "MSG_MESSAGE_ID"))
  public Set<MessageTemplate> getMessages() {
   return this.messages;
  }
  
  public void setMessages(Set<MessageTemplate> messages) {
    this.messages = messages;
  }
  
  @Transient
  public MessageTemplate getMessage(){
    // Returns whichever element the set's iterator yields first; an empty set throws
    // NoSuchElementException and a null set throws NullPointerException.
    return this.messages.iterator().next();
  }
  
  public void setMessage(MessageTemplate message) {
   // Adds to the existing set rather than replacing it, so messages must already be non-null.
   this.messages.add(message);   
  }
  

  /**
   * @return the targetRoles
   */
  @ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
  @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
  @JoinTable(name = "MSG_AUTO_ROLE_TARGETS", joinColumns = @JoinColumn(name = "MSG_REGISTRATION_ID"), inverseJoinColumns = @JoinColumn(name = "MSG_ROLE_TARGET"))
  public Set<Role> getTargetRoles() {
    // Roles are saved or merged along with the registration but, with no remove in the cascade,
    // are not deleted with it.
    return targetRoles;
  }

  /**
   * @param targetRoles
   *        the targetRoles to set
   */
  public void setTargetRoles(Set<Role> targetRoles) {
    this.targetRoles = targetRoles;
  }

  /**
   * @return the isActive
   */
  @Column(name = "IS_ACTIVE")
  public boolean getIsActive() {
    // Mapped through the getter, so the IS_ACTIVE column binds to the isActive property.
    return this.isActive;
  }

  /**
   * @param isActive
   *        the isActive to set
   */
  public void setIsActive(boolean isActive) {
    this.isActive = isActive;
  }
  
 

}
