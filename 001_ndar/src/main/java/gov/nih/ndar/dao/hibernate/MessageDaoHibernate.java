package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MessageDao;
import gov.nih.ndar.model.Message;

import java.util.List;

public class MessageDaoHibernate extends GenericDaoHibernate<Message, Long> implements MessageDao {
	
	public MessageDaoHibernate(Class<Message> persistentClass) {
		super(persistentClass);
	}

	@Override
	public void saveAll(List<Message> mList) {
		// Inserts messages without an id and updates those that have one.
		getHibernateTemplate().saveOrUpdateAll(mList);
	}

	@Override
	public void deleteMessageObjects(List<Message> messages) {
		try {
			// A failure is printed to stderr and rethrown, so callers can tell that the delete
			// failed.
			getHibernateTemplate().deleteAll(messages);
		}
		catch (RuntimeException re) {
			System.err.println("MessageDaoHibernate::deleteMessageObjects()--Caught RuntimeException when attempting to delete messages");
			throw re;
		}
	}
}
