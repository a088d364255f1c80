package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MessageQueueDao;
import gov.nih.ndar.model.Message;
import gov.nih.ndar.model.MessageQueue;
import gov.nih.ndar.model.User;

import java.util.List;

public class MessageQueueDaoHibernate extends GenericDaoHibernate<MessageQueue, Long> implements MessageQueueDao {
	
	public MessageQueueDaoHibernate(Class<MessageQueue> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	public List<MessageQueue> getMessageQueueByUser(User u) {
		// Newest message first.
		return getHibernateTemplate().find("from MessageQueue mq where mq.targetUser = ? order by mq.message.insertDate desc", u);
	}
	
	@Override
	public List<Message> getMessagesByUser(User u) {
		// Only unexpired messages: no expiration date, or one after the database sysdate.
		return getHibernateTemplate().find("select mq.message from MessageQueue mq where mq.targetUser = ?  and (mq.message.expirationDate is null or mq.message.expirationDate > sysdate) order by mq.message.insertDate desc", u);
	}

	@Override
	public List<MessageQueue> getMessageQueueByMessage(Message m) {
		// Oldest message first.
		return getHibernateTemplate().find("from MessageQueue mq where mq.message = ? order by mq.message.insertDate", m);
	}

	@Override
	public void saveAll(List<MessageQueue> mQueueList) {
		getHibernateTemplate().saveOrUpdateAll(mQueueList);
	}

	@Override
	/*
	 * returns the list of messages left without references from other users
	 */
	public List<Message> deleteMessageQueueObjects(User user, String[] messageIds, int start, int end) {
		Long userId = user.getId();
		StringBuilder queueObjects = new StringBuilder("from MessageQueue mq where mq.targetUser = " + userId + " and mq.message in (");
		StringBuilder messagesOfObjectsDeleted = new StringBuilder("select distinct mq1.message from MessageQueue mq1 where mq1.targetUser = " + userId + " and mq1.message in (");
		StringBuilder messagesWithReferences = new StringBuilder("select distinct mq2.message from MessageQueue mq2 where mq2.targetUser != " + userId + " and mq2.message in (");
		// Uses messageIds[start] to messageIds[end-1], cut off at messageIds.length. At least one
		// id must fall in range, or the trim below replaces the '(' and the HQL breaks.
		for (int i=start;i<end && i<messageIds.length;i=i+1)
		{
			String id = toNumericId(messageIds[i]);
			queueObjects.append(id).append(",");
			messagesOfObjectsDeleted.append(id).append(",");
			messagesWithReferences.append(id).append(",");
		}
		// Turns the trailing comma into the closing parenthesis. Ids 4 and 9 give "in (4,9)".
		queueObjects.replace(queueObjects.length()-1, queueObjects.length(), ")");
		messagesOfObjectsDeleted.replace(messagesOfObjectsDeleted.length()-1, messagesOfObjectsDeleted.length(), ")");
		messagesWithReferences.replace(messagesWithReferences.length()-1, messagesWithReferences.length(), ")");
		// Messages that this user's chosen rows point to and that no other user's queue row points
		// to.
		StringBuilder deletableMessages = new StringBuilder("select distinct mq.message from MessageQueue mq where mq.message in (" + messagesOfObjectsDeleted.toString() + ") and mq.message not in (" + messagesWithReferences.toString() + ")");

		//get mqIds and only delete these objects from DB
		List<MessageQueue> mqList = getHibernateTemplate().find(queueObjects.toString());
		// Run before the delete, because the first subquery reads the user's own queue rows.
		List<Message> messages = getHibernateTemplate().find(deletableMessages.toString());
		if (mqList.size() >= 1)
		{
			// A failed delete is printed and rethrown, so no messages are given back as deletable.
			try {
			  getHibernateTemplate().deleteAll(mqList);
			} 
			catch (RuntimeException ex) {
				System.err.println("MessageQueueDaoHibernate::deleteMessageQueueObjects()--Caught ConstraintViolationException when user " + user.getId() + " attempted to delete messages");
				throw ex;
			}
		}
		return messages;
	}

	// Only numeric ids are put into the query text, so an id cannot alter the HQL.
	private static String toNumericId(String id) {
		// A non-numeric id throws NumberFormatException before any query runs. A null id is
		// written as HQL null.
		return id == null ? "null" : String.valueOf(Long.parseLong(id.trim()));
	}
}
