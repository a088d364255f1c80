/*
 * Data access for MessageParameter entities, adding a lookup that returns them as a String-keyed
 * map.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MessageParameter;

import java.util.Map;

public interface MessageParameterDao extends GenericDao<MessageParameter, Long> {
    public Map<String, MessageParameter> getClassMap();
}
