/*
 * Data access contract for Registration entities, adding a lookup by the event's identifier.
 */
package gov.nih.ndar.messaging.dao;

import gov.nih.ndar.dao.NdarDao;
import gov.nih.ndar.messaging.model.Registration;

import java.util.List;

public interface MessageRegisterDao extends NdarDao<Registration, Long> {

  List<Registration> findRegistrationsByEventID(String eventID);

}
