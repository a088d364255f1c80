/*
 * Hibernate DAO for NDAREvent whose getAll override returns every event sorted by ascending id
 * instead of the inherited listing.
 */
package gov.nih.ndar.messaging.dao;

import gov.nih.ndar.dao.hibernate.NdarDaoHibernate;
import gov.nih.ndar.messaging.model.NDAREvent;

import java.util.List;

public class EventDaoHibernate extends NdarDaoHibernate<NDAREvent, Long> implements EventDao {

  public EventDaoHibernate() {
    super(NDAREvent.class);
  }

  public EventDaoHibernate(Class<NDAREvent> persistentClass) {
    super(persistentClass);
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<NDAREvent> getAll() {
    // Ordering by id returns events in the order their ids were assigned.
    return getHibernateTemplate().find("from NDAREvent order by id");
  }
}
