/*
 * Checks that every @Entity class in the model and messaging model packages maps onto a single
 * schema. The classes are found by classpath scan and registered with one Hibernate configuration
 * that points at an in-memory H2 database in Oracle mode. The schema is created first and must
 * raise no DDL errors. The session factory is built from the same configuration, a linked graph of
 * objects is saved in one transaction, and a second session then queries across the mappings.
 */
package gov.nih.ndar.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.messaging.model.NDAREvent;
import gov.nih.ndar.messaging.model.Registration;
import gov.nih.ndar.model.study.Constant;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Entity;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.AnnotationConfiguration;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.junit.Test;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

public class EntityMappingTest {

    @Test
    public void allEntitiesMapOntoOneSchemaOnH2() throws Exception {
        // false turns off the default component filters, so only the @Entity include filter
        // selects classes.
        ClassPathScanningCandidateComponentProvider scan = new ClassPathScanningCandidateComponentProvider(false);
        scan.addIncludeFilter(new AnnotationTypeFilter(Entity.class));
        // The set merges the candidates of both packages before their classes are registered.
        Set<BeanDefinition> found = new HashSet<BeanDefinition>(scan.findCandidateComponents("gov.nih.ndar.model"));
        found.addAll(scan.findCandidateComponents("gov.nih.ndar.messaging.model"));
        AnnotationConfiguration cfg = new AnnotationConfiguration();
        for (BeanDefinition bd : found)
            cfg.addAnnotatedClass(Class.forName(bd.getBeanClassName()));
        cfg.setProperty("hibernate.connection.driver_class", "org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after SchemaExport closes its
        // connection, so the session factory finds the created tables. MODE=Oracle matches the
        // Oracle dialect, and NON_KEYWORDS=VALUE lets H2 accept VALUE as a plain identifier.
        cfg.setProperty("hibernate.connection.url", "jdbc:h2:mem:entities;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
        cfg.setProperty("hibernate.dialect", "org.hibernate.dialect.Oracle10gDialect");
        SchemaExport ddl = new SchemaExport(cfg);
        // The arguments are script, export, justDrop and justCreate: the DDL is not printed, is
        // run against the database, and only the create step runs.
        ddl.execute(false, true, false, true);
        // SchemaExport collects failed statements in getExceptions instead of throwing, so an
        // empty list means every table was created.
        assertEquals(Collections.emptyList(), ddl.getExceptions());
        SessionFactory sf = cfg.buildSessionFactory();

        Session s = sf.openSession();
        s.beginTransaction();
        // Objects are saved in dependency order: role before user, user and state before study,
        // event before registration, and the IVD type before the IVD that reads its id.
        Role role = new Role("ROLE_PI");
        s.save(role);
        User user = new User();
        user.setUsername("pi");
        user.getRoles().add(role);
        s.save(user);
        Constant state = new Constant();
        state.setType("state");
        state.setValue("Shared");
        state.setDescription("Shared");
        s.save(state);
        Study study = new Study();
        study.setOwner(user);
        study.setState(state);
        study.setCreatedBy(user);
        s.save(study);
        NDAREvent event = new NDAREvent();
        event.setEventID("SUBMISSION");
        s.save(event);
        Registration reg = new Registration();
        reg.setEvent(event);
        reg.setTargetRoles(Collections.singleton(role));
        s.save(reg);
        IVDType ivdType = new IVDType();
        s.save(ivdType);
        IVD ivd = new IVD();
        // The type's id is read only after save, which is when it gets one.
        ivd.setIvdTypeId(ivdType.getId());
        s.save(ivd);
        DatasetDataStructure dds = new DatasetDataStructure();
        s.save(dds);
        // Adding a just-saved DatasetDataStructure to an empty set must return true, so hashing
        // the saved entity works.
        assertTrue(new HashSet<DatasetDataStructure>().add(dds));
        s.getTransaction().commit();
        s.close();

        s = sf.openSession();
        // The join through roles combined with DISTINCT must yield the single user, carrying
        // ROLE_PI as its first authority.
        List<?> users = s.createQuery("SELECT DISTINCT user from gov.nih.ndar.model.User user JOIN user.roles roles WHERE roles.name = ?")
                .setString(0, "ROLE_PI").list();
        assertEquals(1, users.size());
        assertEquals("ROLE_PI", ((User) users.get(0)).getAuthorities()[0].getAuthority());
        // Navigates the study's state description and creator id, so both associations must be
        // mapped.
        assertEquals(1, s.createQuery("from Study st where st.state.description='Shared' and st.createdBy.id=?").setLong(0, user.getId()).list().size());
        // Expects exactly one row of type "state" and value "Shared", matching the Constant saved
        // above.
        assertEquals(1, s.createQuery("from StudyConstants where type = ? and value = ?").setString(0, "state").setString(1, "Shared").list().size());
        // The LIKE pattern "SUB%" matches the event id "SUBMISSION" through the registration's
        // event association.
        assertEquals(1, s.createQuery("from Registration where event.eventID like ?").setString(0, "SUB%").list().size());
        assertEquals(ivdType.getId(), ((IVD) s.get(IVD.class, ivd.getId())).getIvdTypeId());
        s.close();
        sf.close();
    }
}
