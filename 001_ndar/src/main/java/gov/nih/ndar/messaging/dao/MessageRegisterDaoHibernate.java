/*
 * Hibernate DAO for Registration rows that also lists MessageTemplate rows. getAll returns every
 * registration, and findRegistrationsByEventID matches on the linked event's eventID.
 */
package gov.nih.ndar.messaging.dao;

import gov.nih.ndar.dao.hibernate.NdarDaoHibernate;
import gov.nih.ndar.messaging.model.MessageTemplate;
import gov.nih.ndar.messaging.model.Registration;

import java.util.List;

public class MessageRegisterDaoHibernate extends NdarDaoHibernate<Registration, Long> implements MessageRegisterDao {
  public MessageRegisterDaoHibernate() {
    super(Registration.class);
  }

  public MessageRegisterDaoHibernate(Class<Registration> persistentClass) {
    super(persistentClass);
  }

  @SuppressWarnings("unchecked")
  public List<MessageTemplate> getAllMessages() {
    // Queries MessageTemplate, not the Registration type this DAO is declared for.
    return getHibernateTemplate().find("from MessageTemplate");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public List<Registration> getAll() {
    return getHibernateTemplate().find("from Registration");
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public List<Registration> findRegistrationsByEventID(String eventID) {
    // like lets the caller pass % or _ wildcards, e.g. "USER%" matches every eventID starting with
    // USER; without wildcards it behaves as an exact match.
    return getHibernateTemplate().find("from Registration where event.eventID like ?", eventID);
  }
}
