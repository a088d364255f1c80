/*
 * Reads ExceptionMessage records: all of them, those within a created_timestamp range, or the
 * highest id. The class extends NdarDaoHibernate, and its no-argument constructor fixes the entity
 * class so an instance can be created without passing ExceptionMessage.class.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExceptionMessageDao;
import gov.nih.ndar.model.ExceptionMessage;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("exceptionMessageDao")
public class ExceptionMessageDaoHibernate extends NdarDaoHibernate<ExceptionMessage, Long> implements
        ExceptionMessageDao {

    public ExceptionMessageDaoHibernate() {
        super(ExceptionMessage.class);
    }

    public ExceptionMessageDaoHibernate(Class<ExceptionMessage> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<ExceptionMessage> findAllExceptionMessages() {
        return getHibernateTemplate().find("from ExceptionMessage");
    }

    @Override
    public List<ExceptionMessage> findExceptionMessagesByDateRange(String startDate, String endDate) {

        // Both bounds are inclusive and are bound as strings.
        return getHibernateTemplate().find(
                "from ExceptionMessage where created_timestamp >= ? and created_timestamp <= ?", startDate, endDate);
    }

    @Override
    public Long findMostRecentMessage() {

        // On an empty table, max returns a single null row, so this method returns null rather
        // than throwing.
        return (Long) getHibernateTemplate().find("select max(id) from ExceptionMessage").get(0);
    }

}
