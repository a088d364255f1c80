/*
 * Data access contract for NDAREvent entities keyed by Long.
 */
package gov.nih.ndar.messaging.dao;

import gov.nih.ndar.dao.NdarDao;
import gov.nih.ndar.messaging.model.NDAREvent;

public interface EventDao extends NdarDao<NDAREvent, Long> {

}
