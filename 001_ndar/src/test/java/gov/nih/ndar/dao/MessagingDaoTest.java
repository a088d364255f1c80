/*
 * Runs JUnit checks of the messaging, event-registration, exception and audit DAOs on one shared
 * Spring context. Helpers build messages with insert and expiry times counted from now, save them
 * through messageDao, and then queue them to users, so queue rows always point at stored messages.
 * The checks read queues back per user and per message, delete queue rows and see which messages
 * come back, find registrations by event id, find exception records by day range and pick
 * exception entries out of the audit trail. Each check uses user names of its own.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.messaging.dao.EventDao;
import gov.nih.ndar.messaging.dao.MessageRegisterDao;
import gov.nih.ndar.messaging.model.MessageTemplate;
import gov.nih.ndar.messaging.model.MessageType;
import gov.nih.ndar.messaging.model.NDAREvent;
import gov.nih.ndar.messaging.model.Registration;
import gov.nih.ndar.model.AuditTrail;
import gov.nih.ndar.model.ExceptionMessage;
import gov.nih.ndar.model.Message;
import gov.nih.ndar.model.MessageQueue;
import gov.nih.ndar.model.Role;
import gov.nih.ndar.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Tests of messages, events and audit, through the DAO context as DaoExample loads it.
 */
public class MessagingDaoTest {

    /**
     * Milliseconds in one hour, used to place insert and expiry dates relative to the current
     * time.
     */
    private static final long HOUR = 3600000L;

    private static ClassPathXmlApplicationContext ctx;
    private static UserDao userDao;
    private static MessageDao messageDao;
    private static MessageQueueDao queueDao;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        userDao = ctx.getBean("userDao", UserDao.class);
        messageDao = ctx.getBean("messageDao", MessageDao.class);
        queueDao = ctx.getBean("messageQueueDao", MessageQueueDao.class);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    private static User user(String name) {
        User u = new User();
        u.setUsername(name);
        u.setAccountStatus("Approved");
        return userDao.save(u);
    }

    /**
     * Both arguments are hour offsets from now; a null expiry leaves none, and a negative one
     * gives a date already past, so message(2, -1L) was inserted two hours ago and expired one
     * hour ago. The message is not saved here.
     */
    private static Message message(long insertedHoursAgo, Long expiresInHours) {
        Message m = new Message();
        m.setInsertDate(new Date(System.currentTimeMillis() - insertedHoursAgo * HOUR));
        m.setExpirationDate(expiresInHours == null ? null : new Date(System.currentTimeMillis() + expiresInHours * HOUR));
        return m;
    }

    /**
     * Adds one queue row per message for the user and saves them all in a single saveAll call.
     */
    private static void queue(User u, Message... messages) {
        List<MessageQueue> rows = new ArrayList<MessageQueue>();
        for (Message m : messages) {
            MessageQueue mq = new MessageQueue();
            mq.setTargetUser(u);
            mq.setMessage(m);
            rows.add(mq);
        }
        queueDao.saveAll(rows);
    }

    @Test
    public void queuedMessageComesBackUntilItExpiresAndAnEventsRegistrationIsFound() {
        User erin = user("erin");
        User frank = user("frank");
        // Inserted a day ago and expiring in a day, so still live.
        Message older = message(24, 24L);
        Message newer = message(1, null);
        // Inserted two hours ago, expired one hour ago.
        Message expired = message(2, -1L);
        messageDao.saveAll(Arrays.asList(older, newer, expired));
        queue(erin, older, newer, expired);
        queue(frank, older);

        // The expired message is left out and the rest come newest insert first, so [newer,
        // older]; the row count just below still includes all three of erin's rows.
        assertEquals(Arrays.asList(newer, older), queueDao.getMessagesByUser(erin));
        assertEquals(3, queueDao.getMessageQueueByUser(erin).size());
        // older is queued to both erin and frank.
        assertEquals(2, queueDao.getMessageQueueByMessage(older).size());

        EventDao eventDao = ctx.getBean("eventDao", EventDao.class);
        MessageRegisterDao registerDao = ctx.getBean("messageRegisterDao", MessageRegisterDao.class);
        NDAREvent event = new NDAREvent();
        event.setEventID("SUBMISSION_COMPLETE");
        eventDao.save(event);
        MessageTemplate template = new MessageTemplate();
        template.setType(MessageType.EMAIL);
        Registration registration = new Registration();
        registration.setEvent(event);
        registration.setMessages(new HashSet<MessageTemplate>(Collections.singleton(template)));
        // The role is built from its name alone, and the check below reads that name back through
        // the saved registration.
        registration.setTargetRoles(new HashSet<Role>(Collections.singleton(new Role("ROLE_SUBMITTER"))));
        registration.setIsActive(true);
        registerDao.save(registration);

        assertEquals(Arrays.asList(event), eventDao.getAll());
        List<Registration> found = registerDao.findRegistrationsByEventID("SUBMISSION_COMPLETE");
        assertEquals(1, found.size());
        // The registration holds one template, which getMessage returns.
        assertEquals(MessageType.EMAIL, found.get(0).getMessage().getType());
        assertEquals("ROLE_SUBMITTER", found.get(0).getTargetRoles().iterator().next().getName());

        // deleting one of two registrations for a role leaves the role to the other
        Registration second = new Registration();
        second.setEvent(event);
        // Copies the role set of the registration as loaded, so both registrations refer to the
        // same role rows.
        second.setTargetRoles(new HashSet<Role>(found.get(0).getTargetRoles()));
        registerDao.save(second);
        registerDao.remove(registration.getId());
        assertEquals("ROLE_SUBMITTER", registerDao.get(second.getId()).getTargetRoles().iterator().next().getName());
    }

    @Test
    public void deletingQueueRowsGivesBackOnlyMessagesNoOtherUserHolds() {
        User gina = user("gina");
        User hal = user("hal");
        Message shared = message(1, null);
        Message own = message(1, null);
        messageDao.saveAll(Arrays.asList(shared, own));
        queue(gina, shared, own);
        queue(hal, shared);

        // Message ids as text, shared first, own second.
        String[] ids = { String.valueOf(shared.getId()), String.valueOf(own.getId()) };
        // The range 0 to ids.length covers both ids; both of gina's rows go, but only own comes
        // back because hal still holds shared.
        assertEquals(Arrays.asList(own), queueDao.deleteMessageQueueObjects(gina, ids, 0, ids.length));
        assertTrue(queueDao.getMessageQueueByUser(gina).isEmpty());
        assertEquals(Arrays.asList(shared), queueDao.getMessagesByUser(hal));
        try {
            // Text that does not parse as a number fails with NumberFormatException, and hal's
            // single row is still there afterwards.
            queueDao.deleteMessageQueueObjects(hal, new String[] { "1 or 1=1" }, 0, 1);
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals(1, queueDao.getMessageQueueByUser(hal).size());
        // a row that refers to hal's queue row keeps it: the delete fails and gives back no message
        JdbcTemplate jdbc = new JdbcTemplate(ctx.getBean("dataSource", DataSource.class));
        // The extra table's foreign key points at MESSAGE_QUEUE rows; it is dropped in the finally
        // block so later checks run without it.
        jdbc.execute("create table QUEUE_HOLD (QUEUE_ID number references MESSAGE_QUEUE (ID))");
        jdbc.update("insert into QUEUE_HOLD values (?)", queueDao.getMessageQueueByUser(hal).get(0).getId());
        try {
            // The range 0 to 1 passes only shared's id; deleting hal's row breaks the foreign key,
            // and Spring reports that as DataIntegrityViolationException.
            queueDao.deleteMessageQueueObjects(hal, ids, 0, 1);
            fail();
        } catch (DataIntegrityViolationException expected) {
        } finally {
            jdbc.execute("drop table QUEUE_HOLD");
        }
        assertEquals(1, queueDao.getMessageQueueByUser(hal).size());
    }

    @Test
    public void exceptionsAreFoundByDateRangeAndInTheAuditTrail() throws Exception {
        ExceptionMessageDao exceptionDao = ctx.getBean("exceptionMessageDao", ExceptionMessageDao.class);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        ExceptionMessage january = new ExceptionMessage(null, day.parse("2026-01-10"), "submit", "upload", "IOException", "trace");
        ExceptionMessage february = new ExceptionMessage(null, day.parse("2026-02-10"), "submit", "upload", "IOException", "trace");
        exceptionDao.save(january);
        exceptionDao.save(february);
        // The range is given as day strings in yyyy-MM-dd form, the same pattern the dates were
        // parsed with; only the earlier record falls inside it.
        List<ExceptionMessage> found = exceptionDao.findExceptionMessagesByDateRange("2026-01-01", "2026-01-31");
        assertEquals(1, found.size());
        assertEquals(january.getId(), found.get(0).getId());
        // findMostRecentMessage returns an id, here the id of the later record.
        assertEquals(february.getId(), exceptionDao.findMostRecentMessage());
        // The two records differ only in date and id, and the set keeps both, so their equals and
        // hashCode tell them apart.
        assertEquals(2, new HashSet<ExceptionMessage>(Arrays.asList(january, february)).size());
        // The output of tokenize can be handed to the constructor; the rebuilt record keeps the
        // action and trace given at construction.
        ExceptionMessage rebuilt = new ExceptionMessage(january.tokenize());
        assertEquals(Arrays.asList("submit", "trace"), Arrays.asList(rebuilt.getExceptionAction(), rebuilt.getExceptionTrace()));

        AuditTrailDao auditDao = ctx.getBean("auditTrailDao", AuditTrailDao.class);
        // Only the entry whose action is exactly ";EXCEPTION" comes back; "EXCEPTION" without the
        // semicolon and ";LOGIN" do not.
        for (String action : new String[] { ";EXCEPTION", "EXCEPTION", ";LOGIN" }) {
            AuditTrail entry = new AuditTrail();
            entry.setAction(action);
            entry.setTrail("trail of " + action);
            auditDao.save(entry);
        }
        assertEquals(Arrays.asList("trail of ;EXCEPTION"), auditDao.getExceptionTrails());
    }
}
