/*
 * Runs JUnit checks of the study, cohort, subject, hierarchy, measure and query DAOs on one shared
 * Spring context. Helpers save users, constants, cohorts and hierarchy nodes straight through
 * their DAOs, while study creation and manual subject adds go through StudyDaoHibernate inside a
 * TransactionTemplate. The checks read rows back through look-ups, the order of look-up arguments,
 * soft deletion of studies, removal of queries that no subject uses, and which subjects a cohort
 * may hold. One check confirms that failing writes leave the connection pool's leased count as it
 * was. Each check uses user names of its own.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.dao.hibernate.StudyDaoHibernate;
import gov.nih.ndar.model.Dataset;
import gov.nih.ndar.model.ExtOrgInfo;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.StudyAttachedFile;
import gov.nih.ndar.model.StudyMember;
import gov.nih.ndar.model.StudyQuery;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.study.AbstractHierarchicalMap;
import gov.nih.ndar.model.study.Cohort;
import gov.nih.ndar.model.study.CohortHierarchicalMap;
import gov.nih.ndar.model.study.Constant;
import gov.nih.ndar.model.study.HierarchicalData;
import gov.nih.ndar.model.study.Measure;
import gov.nih.ndar.model.study.StudyHierarchicalMap;

import java.util.Arrays;
import java.util.List;

import org.hibernate.HibernateException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import com.jolbox.bonecp.BoneCPDataSource;

/**
 * Tests of studies and cohorts, through the DAO context. StudyDao's own-session methods reach the
 * factory through the current session, so they run inside a transaction as a service would call them.
 */
public class StudyCohortDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    /**
     * Built once from the context's PlatformTransactionManager bean; getBean by type throws if the
     * context has none or several.
     */
    private static TransactionTemplate tx;
    private static StudyDaoHibernate studyDao;
    private static CohortDao cohortDao;
    private static StudySubjectDao studySubjectDao;
    private static HierarchicalDataDao hierarchicalDataDao;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        tx = new TransactionTemplate(ctx.getBean(PlatformTransactionManager.class));
        studyDao = ctx.getBean("studyDao", StudyDaoHibernate.class);
        cohortDao = ctx.getBean("cohortDao", CohortDao.class);
        studySubjectDao = ctx.getBean("studySubjectDao", StudySubjectDao.class);
        hierarchicalDataDao = ctx.getBean("hierarchicalDataDao", HierarchicalDataDao.class);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    private static User user(String name) {
        User u = new User();
        u.setUsername(name);
        u.setAccountStatus("Approved");
        return ctx.getBean("userDao", UserDao.class).save(u);
    }

    /**
     * Each call saves a new constant row whose description repeats its value, so two studies get
     * separate "Shared" state rows.
     */
    private static Constant constant(String type, String value) {
        Constant c = new Constant();
        c.setType(type);
        c.setValue(value);
        c.setDescription(value);
        return ctx.getBean("studyConstantsDao", StudyConstantsDao.class).save(c);
    }

    /**
     * createStudyForOwner runs inside a transaction and fills in the same object, so the returned
     * study carries the id the checks use.
     */
    private static Study study(String title, User owner) {
        final Study s = new Study();
        s.setTitle(title);
        s.setOwner(owner);
        s.setState(constant("state", "Shared"));
        tx.execute(status -> studyDao.createStudyForOwner(s));
        return s;
    }

    /**
     * Each cohort gets new "Case" type and "Male" gender constant rows.
     */
    private static Cohort cohort(Study study) {
        Cohort c = new Cohort();
        c.setStudyId(study.getId());
        c.setType(constant("cohort", "Case"));
        c.setGender(constant("gender", "Male"));
        return cohortDao.save(c);
    }

    /**
     * cohortId and datasetId may be null; included marks whether the subject counts as included in
     * its cohort, and by is the user recorded for the add.
     */
    private static StudySubject subject(Study study, String guid, Long cohortId, boolean included, Long datasetId, User by) {
        final StudySubject ss = new StudySubject();
        ss.setStudy(study);
        ss.setSubjectId(guid);
        ss.setCohortId(cohortId);
        ss.setIncluded(included);
        ss.setDatasetId(datasetId);
        tx.execute(status -> studyDao.manuallyAddSubject(ss, by));
        return ss;
    }

    /**
     * Every node gets type "Cohort"; a null parent makes it a root.
     */
    private static HierarchicalData node(HierarchicalData parent, String value, String status, User by) {
        HierarchicalData d = new HierarchicalData();
        d.setParent(parent);
        d.setType("Cohort");
        d.setValue(value);
        d.setStatus(status);
        d.setCreatedBy(by);
        return hierarchicalDataDao.save(d);
    }

    @Test
    public void studyWithSubjectsMembersAndCohortIsFoundThroughTheDaos() {
        User owner = user("j12owner");
        User member = user("j12member");
        Study study = study("Twins", owner);
        Cohort cohort = cohort(study);
        // One included and one excluded subject in the same cohort: the study counts both, the
        // included-only cohort look-up only NDAR_IN.
        subject(study, "NDAR_IN", cohort.getId(), true, null, owner);
        subject(study, "NDAR_OUT", cohort.getId(), false, null, owner);
        StudyMember sm = new StudyMember();
        sm.setUser(member);
        sm.setStudy(study);
        sm.setReadonlyPermission(true);
        ctx.getBean("studyMemberDao", StudyMemberDao.class).save(sm);
        // A root with two children, of which only Autism is mapped to the cohort.
        HierarchicalData root = node(null, "Phenotype", "approved", owner);
        HierarchicalData autism = node(root, "Autism", "approved", owner);
        node(root, "Asperger", "approved", owner);
        CohortHierarchicalMap map = new CohortHierarchicalMap();
        map.setCohortId(cohort.getId());
        map.setHierarchicalId(autism.getId());
        CohortHierarchicalMapDao mapDao = ctx.getBean("cohortHierarchicalMapDao", CohortHierarchicalMapDao.class);
        mapDao.save(map);

        // the study's subjects
        assertEquals(2, studyDao.getStudySubjects(study.getId()).size());
        // getSubjectCount runs inside a transaction and returns a Long, hence the boxed two.
        assertEquals(Long.valueOf(2), tx.execute(status -> studyDao.getSubjectCount(study.getId())));
        List<StudySubject> in = cohortDao.getSubjectsByCohort(cohort.getId(), true);
        assertEquals(1, in.size());
        assertEquals("NDAR_IN", in.get(0).getSubjectId());
        // a user's studies, as member and as owner
        StudyMemberDao memberDao = ctx.getBean("studyMemberDao", StudyMemberDao.class);
        assertEquals(study.getId(), memberDao.findStudyByUser(member.getId()).get(0).getId());
        assertEquals(1, memberDao.findAccessibleStudies(member.getId()).size());
        assertEquals(study.getId(), studyDao.getStudiesByOwner(owner.getId()).get(0).getId());
        assertEquals(study.getId(), cohortDao.getCohortsWithSubjectsByStudy(study.getId()).get(0).getStudyId());
        // the cohort's hierarchy: the tree under its root, and the selected branch
        List<CohortHierarchicalMap> maps = mapDao.getHierarchyByCohort(cohort.getId(), root.getId());
        assertEquals(1, maps.size());
        assertEquals(autism.getId(), maps.get(0).getHierarchicalId());
        // The lower-case arguments still find the root saved as type "Cohort" with value
        // "Phenotype"; its two children are Autism and Asperger.
        HierarchicalData tree = hierarchicalDataDao.getParentHierarchy("cohort", "phenotype", null);
        assertEquals(2, tree.childCount());
        // True because the mapped Autism node is among the tree's children.
        assertTrue(AbstractHierarchicalMap.isSelected(maps, tree));
        // the owner's name and organisation, filled from the user with that name
        ExtOrgInfo org = new ExtOrgInfo();
        org.setExtOrgName("Twin Registry");
        owner.setFirstName("Ann");
        owner.setLastName("Lee");
        owner.setExtOrgInfo(ctx.getBean("extOrgInfoDao", ExtOrgInfoDao.class).save(org));
        // The owner must be saved with names and organisation before the look-up below, which
        // finds the user by name and copies first name, last name and organisation name into the
        // study.
        ctx.getBean("userDao", UserDao.class).save(owner);
        studyDao.getOwnerNameInstitution("j12owner", study);
        assertEquals(Arrays.asList("Ann", "Lee", "Twin Registry"),
                Arrays.asList(study.getOwnerFirstName(), study.getOwnerLastName(), study.getOwnerAssociation()));
    }

    @Test
    public void idsAreTakenInTheOrderTheInterfacesDeclare() {
        User owner = user("orderOwner");
        User other = user("orderOther");
        StudyAttachedFile file = new StudyAttachedFile();
        file.setStudyId(501L);
        file.setUserFileId(502L);
        StudyAttachedFileDao fileDao = ctx.getBean("studyAttachedFileDao", StudyAttachedFileDao.class);
        fileDao.save(file);
        // The study id comes first and the user-file id second; swapped, nothing matches and null
        // comes back.
        assertEquals(file.getId(), fileDao.get(501L, 502L).getId());
        assertNull(fileDao.get(502L, 501L));

        HierarchicalData root = node(null, "Measures", "approved", owner);
        HierarchicalData branch = node(root, "Scales", "approved", owner);
        // Two pending nodes under the same branch, one created by owner and one by other.
        HierarchicalData mine = node(branch, "Mine", "pending", owner);
        node(branch, "Theirs", "pending", other);
        StudyHierarchicalMap sm = new StudyHierarchicalMap();
        sm.setStudyId(503L);
        sm.setHierarchicalId(branch.getId());
        StudyHierarchicalMapDao studyMapDao = ctx.getBean("studyHierarchicalMapDao", StudyHierarchicalMapDao.class);
        studyMapDao.save(sm);
        // Arguments are root id, type and study id; the lower-case type still finds the map to the
        // Cohort-typed branch.
        assertEquals(1, studyMapDao.getHierarchyMapByStudy(root.getId(), "cohort", 503L).size());
        // Here the study id comes first and the type second.
        assertEquals(1, studyMapDao.getHierarchyByStudy(503L, "Cohort").size());

        // the user sees the approved nodes and only their own pending one
        List<HierarchicalData> seen = hierarchicalDataDao.getHierarchicalDataByType(owner.getId(), "Cohort", "Scales", "approved", root.getId());
        assertEquals(1, seen.size());
        assertEquals(mine.getId(), seen.get(0).getId());
    }

    @Test
    public void studyDaoSoftDeletesListsDataTypesAndKeepsAQueryThatHasSubjects() {
        User owner = user("rulesOwner");
        Study study = study("Rules", owner);
        NdarDataType type = new NdarDataType();
        type.setDataTypeName("Imaging");
        ObjectDao objectDao = ctx.getBean("objectDao", ObjectDao.class);
        // The data type is saved before the dataset that refers to it, and the dataset before the
        // subject that ties it to the study.
        objectDao.save(type);
        Dataset dataset = new Dataset();
        dataset.setNdarDataType(type);
        objectDao.save(dataset);
        StudySubject ss = subject(study, "NDAR_DT", null, true, dataset.getId(), owner);

        // The study reaches its data type names through its subjects' datasets, giving just
        // "Imaging".
        assertEquals(Arrays.asList("Imaging"), tx.execute(status -> studyDao.getDataTypes(study.getId())));
        assertEquals(Arrays.asList(dataset.getId()), tx.execute(status -> studyDao.getDatasetIdsForStudy(study.getId())));

        StudyQueryDao queryDao = ctx.getBean("studyQueryDao", StudyQueryDao.class);
        StudyQuery used = new StudyQuery();
        used.setStudy(study);
        queryDao.save(used);
        StudyQuery empty = new StudyQuery();
        empty.setStudy(study);
        queryDao.save(empty);
        // Tying the used query to a subject is what keeps removeQuery from deleting it, while the
        // query no subject refers to is deleted.
        ss.setQuery(used);
        studySubjectDao.save(ss);
        tx.execute(status -> studyDao.removeQuery(used.getId(), owner));
        tx.execute(status -> studyDao.removeQuery(empty.getId(), owner));
        List<StudyQuery> left = queryDao.getAll(study.getId());
        assertEquals(1, left.size());
        assertEquals(used.getId(), left.get(0).getId());

        tx.execute(status -> studyDao.deleteStudy(study.getId(), owner));
        // The study is still found after deleteStudy, marked "Y", so deletion only flags it.
        assertEquals("Y", studyDao.getStudyById(study.getId()).getDeleted());
    }

    @Test
    public void ownSessionWritesThatFailGiveTheirConnectionBack() {
        User owner = user("failOwner");
        Study unknown = new Study();
        unknown.setId(-1L);
        Study unsavedOwner = new Study();
        unsavedOwner.setOwner(new User());
        BoneCPDataSource pool = ctx.getBean("dataSource", BoneCPDataSource.class);
        // Leased connections are sampled before the writes, and the count must return to this
        // number after each failure.
        int leased = pool.getTotalLeased();
        // Deleting id -1, updating a study with id -1 and creating a study whose owner was never
        // saved each end in a HibernateException.
        Runnable[] failing = {
            () -> studyDao.deleteStudy(-1L, owner),
            () -> studyDao.updateStudy(unknown, owner),
            () -> studyDao.createStudyForOwner(unsavedOwner) };
        for (Runnable write : failing) {
            try {
                // Each write runs in a transaction of its own, and the exception comes out of
                // tx.execute.
                tx.execute(status -> {
                    write.run();
                    return null;
                });
                fail();
            } catch (HibernateException expected) {
            }
            assertEquals(leased, pool.getTotalLeased());
        }
    }

    @Test
    public void cohortRulesAndLookupsThatFindNothing() {
        User owner = user("cohortOwner");
        Study study = study("Cohorts", owner);
        Cohort full = cohort(study);
        Cohort none = cohort(study);
        // NDAR_X is saved as not included, so hasSubjects is true with the flag false and false
        // with it true.
        subject(study, "NDAR_X", full.getId(), false, null, owner);
        assertTrue(cohortDao.hasSubjects(full.getId(), false));
        assertFalse(cohortDao.hasSubjects(full.getId(), true));
        // Only full has a subject, so one of the study's two cohorts comes back.
        assertEquals(1, cohortDao.getCohortsWithSubjectsByStudy(study.getId()).size());
        // a cohort holds only its own subjects
        try {
            // The subjects belong to full, so setting them on none throws
            // IllegalArgumentException.
            none.setIncludedSubjects(studySubjectDao.getStudySubjectsByCohort(full.getId()));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        subject(study, "NDAR_Y", none.getId(), false, null, owner);
        // Arguments are cohort id then study id; NDAR_Y is in the other cohort and is not counted.
        assertEquals(1, studySubjectDao.getStudySubjectsByStudyCohort(full.getId(), study.getId()).size());
        // Removes the subject by its subject id within cohort full, after which full has none
        // left.
        studySubjectDao.removeByName("NDAR_X", full.getId());
        assertFalse(cohortDao.hasSubjects(full.getId(), false));

        MeasuresDao measuresDao = ctx.getBean("measuresDao", MeasuresDao.class);
        for (long element : new long[] { 7, 8 }) {
            Measure m = new Measure();
            m.setStudyId(study.getId());
            m.setMapElementId(element);
            measuresDao.save(m);
        }
        assertEquals(2, measuresDao.getMeasuresByStudy(study.getId()).size());
        // removeByStudy returns how many measures it removed, here both.
        assertEquals(2, measuresDao.removeByStudy(study.getId()));
        assertTrue(measuresDao.getMeasuresByStudy(study.getId()).isEmpty());

        // Look-ups by an unknown name or id give null.
        assertNull(ctx.getBean("studyStatusDao", StudyStatusDao.class).getStatusByName("Unknown"));
        assertNull(cohortDao.getCohortById(-1L));
        try {
            // A value no node has throws IndexOutOfBoundsException instead of returning null.
            hierarchicalDataDao.getParentHierarchy("Cohort", "No such node", null);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // The cast picks the Long overload; a null id throws IllegalArgumentException.
            hierarchicalDataDao.getChildren((Long) null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
