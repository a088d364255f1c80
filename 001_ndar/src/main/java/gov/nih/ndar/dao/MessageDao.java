/*
 * Data access for Message entities, adding batch save and batch delete over lists of messages.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Message;

import java.util.List;

public interface MessageDao extends GenericDao<Message, Long> {
    public void saveAll( List<Message> messages );
    public void deleteMessageObjects( List<Message> messages );
}
