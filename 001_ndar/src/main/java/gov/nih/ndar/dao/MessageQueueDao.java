package gov.nih.ndar.dao;

import gov.nih.ndar.model.Message;
import gov.nih.ndar.model.MessageQueue;
import gov.nih.ndar.model.User;

import java.util.List;

public interface MessageQueueDao extends GenericDao<MessageQueue, Long> {
    public List<MessageQueue> getMessageQueueByUser( User usr );
    public void saveAll( List<MessageQueue> queue );
    public List<Message> getMessagesByUser( User usr );
    public List<MessageQueue> getMessageQueueByMessage( Message msg );
    /**
     * Takes a user, message ids, and start and end indexes into the ids, and returns Message
     * objects rather than queue rows.
     */
    public List<Message> deleteMessageQueueObjects(User user, String[] messageIds, int start, int end);
}
