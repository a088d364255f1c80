/*
 * Exercises the dataset, submission, permission, GUID, study and IVD DAOs against the Spring
 * context loaded from applicationContext-dao.xml, building rows through small helpers and checking
 * what each finder returns. One context and its DAO beans are created before the tests and closed
 * after them. The helpers save a fresh status row on each call and hand back the entity with its
 * generated id, which later rows use as a foreign key. Every test writes through the same context
 * and only the first deletes anything, so some checks, such as the file type that must get id 1,
 * assume the store held no earlier rows of that kind. The last test sets out which look-ups give
 * null on no match and which throw IndexOutOfBoundsException.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.Collection;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.Dataset;
import gov.nih.ndar.model.DatasetDataStructure;
import gov.nih.ndar.model.DatasetIvd;
import gov.nih.ndar.model.DatasetIvdId;
import gov.nih.ndar.model.DatasetPermission;
import gov.nih.ndar.model.DatasetStatus;
import gov.nih.ndar.model.FileType;
import gov.nih.ndar.model.GuidDataset;
import gov.nih.ndar.model.IVD;
import gov.nih.ndar.model.IVDType;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.Submission;
import gov.nih.ndar.model.SubmissionFile;
import gov.nih.ndar.model.SubmissionStatus;
import gov.nih.ndar.model.UploadedFileType;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.study.Cohort;
import gov.nih.ndar.model.study.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests of datasets and submissions, through the DAO context as DaoExample loads it.
 */
public class DatasetDaoTest {

    /**
     * One Spring context and the DAO beans taken from it, set once in loadContext and shared by
     * every test in the class.
     */
    private static ClassPathXmlApplicationContext ctx;
    private static DatasetDao datasetDao;
    private static DatasetDataStructureDao ddsDao;
    private static DatasetPermissionDao permissionDao;
    private static DatasetStatusDao statusDao;
    private static GuidDatasetDao guidDao;
    private static SubmissionDao submissionDao;
    private static SubmissionStatusDao submissionStatusDao;
    private static ObjectDao objectDao;

    @BeforeClass
    public static void loadContext() {
        // Every DAO is looked up by bean name and expected type; getBean throws if a name is
        // absent or of another type, and then no test in the class runs.
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        datasetDao = ctx.getBean("datasetDao", DatasetDao.class);
        ddsDao = ctx.getBean("datasetDataStructureDao", DatasetDataStructureDao.class);
        permissionDao = ctx.getBean("datasetPermissionDao", DatasetPermissionDao.class);
        statusDao = ctx.getBean("datasetStatusDao", DatasetStatusDao.class);
        guidDao = ctx.getBean("guidDatasetDao", GuidDatasetDao.class);
        submissionDao = ctx.getBean("submissionDao", SubmissionDao.class);
        submissionStatusDao = ctx.getBean("submissionStatusDao", SubmissionStatusDao.class);
        objectDao = ctx.getBean("objectDao", ObjectDao.class);
    }

    @AfterClass
    public static void closeContext() {
        // Closes the context once, after the last test of the class, releasing the beans it
        // created.
        ctx.close();
    }

    /**
     * Saves any entity through the generic object DAO and returns the same instance, so a row can
     * be built and saved inline; callers read getId afterwards, which relies on save setting the
     * generated id on the object.
     */
    private static <T> T save(T o) {
        objectDao.save(o);
        return o;
    }

    /**
     * A status row is saved on every call, so two calls with the same name leave two status rows
     * sharing that name, which the look-up test uses to get null from findDsStatusByStatusName.
     */
    private static Dataset dataset(Collection col, String statusName) {
        DatasetStatus status = new DatasetStatus();
        status.setDsStatusName(statusName);
        Dataset ds = new Dataset();
        ds.setCollection(col);
        ds.setDsStatus(statusDao.save(status));
        datasetDao.saveDataset(ds);
        return ds;
    }

    /**
     * Saves a submission with a new status of the given name, submitted and created by the same
     * user, which may be null.
     */
    private static Submission submission(String statusName, User by, long daysAgo) {
        SubmissionStatus status = new SubmissionStatus();
        status.setSubmissionStatusName(statusName);
        Submission sub = new Submission();
        sub.setStatus(submissionStatusDao.save(status));
        // Backdates by whole days of 86400000 ms, and the L suffix keeps the product in long
        // arithmetic; for daysAgo 3 the date is three days before now, which gives the dashboard
        // test its order.
        sub.setSubmittedDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        sub.setNdarUserSubmittedBy(by);
        sub.setCreatedBy(by);
        submissionDao.saveSubmission(sub);
        return sub;
    }

    /**
     * Adds one GUID row tying a subject key to the dataset and structure; nothing deduplicates, so
     * repeated calls with the same subject add repeated rows.
     */
    private static void guid(String subject, Dataset ds, DataStructure str) {
        GuidDataset g = new GuidDataset();
        g.setSubjectId(subject);
        g.setDataset(ds);
        g.setDataStructureId(str.getId());
        guidDao.save(g);
    }

    /**
     * Builds one dataset with a submission and its file, a structure link, a permission for the PI
     * and three GUID rows, reads them back through each finder, then deletes the GUID and
     * structure links.
     */
    @Test
    public void datasetWithStructuresPermissionsGuidsAndSubmissionIsFoundThroughTheDaos() {
        User pi = new User();
        pi.setUsername("dsPi");
        save(pi);
        DataStructure str = new DataStructure();
        str.setShortName("abc01");
        save(str);
        Submission sub = submission("Submitted", pi, 0);
        SubmissionFile file = new SubmissionFile();
        file.setSubmissionId(sub);
        ctx.getBean("submissionFileDao", SubmissionFileDao.class).save(file);
        // The helper saves the dataset first so it has an id; the submission and PI set afterwards
        // are stored only by the second saveDataset call.
        Dataset ds = dataset(save(new Collection()), "Shared");
        ds.setSubmission(sub);
        ds.setNdarUserPi(pi);
        datasetDao.saveDataset(ds);
        DatasetDataStructure dds = new DatasetDataStructure();
        // The link refers to the dataset by id but to the structure as an object.
        dds.setDatasetId(ds.getId());
        dds.setDataStructure(str);
        ddsDao.saveDatasetDataStructure(dds);
        DatasetPermission perm = new DatasetPermission();
        perm.setUser(pi);
        perm.setDatasetId(ds.getId());
        permissionDao.save(perm);
        // Two rows for NDAR_A and one for NDAR_B: three rows, two distinct subjects.
        guid("NDAR_A", ds, str);
        guid("NDAR_A", ds, str);
        guid("NDAR_B", ds, str);

        Dataset approval = datasetDao.findDatasetForApproval(ds.getId());
        assertEquals(sub.getId(), approval.getSubmission().getId());
        assertEquals("dsPi", approval.getSubmission().getNdarUserSubmittedBy().getUsername());
        assertEquals("Shared", approval.getDsStatus().getDsStatusName());
        // get(0) expects this dataset to be the first result; no other test makes a status named
        // Shared.
        assertEquals(ds.getId(), datasetDao.findDatasetsByStatus("Shared").get(0).getId());
        assertEquals(ds.getId(), datasetDao.getDatasetBySubmission(sub.getId()).get(0).getId());
        assertEquals(ds.getId(), datasetDao.findDatasetsByShortname("abc01").get(0).getId());
        assertEquals(Arrays.asList(ds.getId()), datasetDao.getDatasetsForUser(pi.getId()));
        assertTrue(permissionDao.contains(pi.getId(), ds.getId()));
        assertEquals(str.getId(), ddsDao.getStructuresByDataset(ds.getId()).iterator().next().getId());
        assertEquals(str.getId(), ddsDao.getDistinctAccessibleDataStructures(pi.getId()).get(0).getId());
        // Counts distinct subjects: three GUID rows but only NDAR_A and NDAR_B, so 2.
        assertEquals(2, datasetDao.getSubjectsForDatasetCollection(ds.getId()));
        assertEquals("NDAR_B", guidDao.get(ds.getId(), "NDAR_B").getSubjectId());
        // The subject key is a pattern with % as wildcard; the result is data structures the PI
        // may access, checked against the structure id.
        assertEquals(str.getId(), guidDao.getAccessibleDatasetsBySubjectKey("NDAR%", pi.getId()).get(0).getId());
        // Unlike the subject count, this gives one entry per GUID row, so the duplicated NDAR_A
        // yields 2.
        assertEquals(2, guidDao.getAccessibleObjects("NDAR_A", pi.getId()).size());
        // A Submitted submission shows on its submitter's dashboard; the dashboard test checks
        // that a Draft one does not.
        assertEquals(sub.getId(), submissionDao.getSubmissionsForDashboardByUser(pi.getId()).get(0).getId());
        assertEquals(file.getId(), ctx.getBean("submissionFileDao", SubmissionFileDao.class)
                .findSubmissionFilesBySubmissionId(sub.getId()).get(0).getId());

        // Both deletes take the dataset id and remove every row of their kind for it, leaving a
        // subject count of 0 and no structure links.
        guidDao.deleteGuidDataset(ds.getId());
        ddsDao.deleteDatasetDataStructure(ds.getId());
        assertEquals(0, datasetDao.getSubjectsForDatasetCollection(ds.getId()));
        assertTrue(ddsDao.getByDatasetId(ds.getId()).isEmpty());
    }

    /**
     * One cohort in study 41 and two datasets in one collection: the included dataset gets two
     * subjects flagged included, the excluded dataset one subject flagged not included.
     */
    @Test
    public void studyCountsTakeTheStudyThenTheDatasetAndOnlyIncludedSubjectsMakeAStudyDataset() {
        // A single saved constant fills both the cohort type and gender references.
        Constant any = new Constant();
        any.setType("gender");
        save(any);
        Cohort cohort = new Cohort();
        cohort.setStudyId(41L);
        cohort.setType(any);
        cohort.setGender(any);
        cohort.setStartAge(0);
        cohort.setEndAge(9);
        cohort.setName("c41");
        save(cohort);
        Collection col = save(new Collection());
        Dataset included = dataset(col, "s41");
        Dataset excluded = dataset(col, "s41");
        // included appears twice in the array, so it gets two subjects.
        for (Dataset ds : new Dataset[] { included, included, excluded }) {
            StudySubject s = new StudySubject();
            s.setDatasetId(ds.getId());
            s.setCohortId(cohort.getId());
            // Compared by reference, so only subjects of the included dataset are flagged.
            s.setIncluded(ds == included);
            save(s);
        }
        // Arguments are study then dataset. The excluded dataset still counts its one subject, so
        // the flag does not filter this count; study 42 has no cohort, giving 0.
        assertEquals(2, datasetDao.getSubjectsForDatasetStudy(41L, included.getId()));
        assertEquals(1, datasetDao.getSubjectsForDatasetStudy(41L, excluded.getId()));
        assertEquals(0, datasetDao.getSubjectsForDatasetStudy(42L, included.getId()));
        // Only a dataset with at least one included subject counts as a study dataset, so excluded
        // is left out.
        List<Dataset> forStudy = datasetDao.getDatasetsForStudy(41L);
        assertEquals(1, forStudy.size());
        assertEquals(included.getId(), forStudy.get(0).getId());
        // Per collection, both datasets with subjects in the study come back whatever their flag.
        assertEquals(2, datasetDao.getDatasetsByStudyForCollection(col.getId(), 41L).size());
    }

    /**
     * Three submissions by one user, submitted three days ago, one day ago and today.
     */
    @Test
    public void dashboardsShowSixStatusesNewestFirstAndIvdTypesComeWithTheirDataType() {
        User dm = new User();
        dm.setUsername("dashDm");
        save(dm);
        Submission older = submission("Processing", dm, 3);
        Submission newer = submission("Investigator Approved", dm, 1);
        // Draft is expected to stay off the dashboard, so only two entries come back.
        submission("Draft", dm, 0);
        List<Submission> mine = submissionDao.getSubmissionsForDashboardByUser(dm.getId());
        assertEquals(2, mine.size());
        // Newest submitted date first: the one-day-old submission precedes the three-day-old one.
        assertEquals(newer.getId(), mine.get(0).getId());
        assertEquals(older.getId(), mine.get(1).getId());

        // Two IVD types under one data type, each with an IVD; only the first IVD is linked to the
        // dataset.
        NdarDataType type = new NdarDataType();
        type.setDataTypeName("Genomics");
        save(type);
        Collection col = save(new Collection());
        Dataset ds = dataset(col, "ivd");
        List<IVD> ivds = new ArrayList<IVD>();
        for (String desc : new String[] { "linked", "unlinked" }) {
            IVDType ivdType = new IVDType();
            ivdType.setShortDesc(desc);
            ivdType.setNdarDataTypeId(type.getId());
            save(ivdType);
            IVD ivd = new IVD();
            ivd.setIvdTypeId(ivdType.getId());
            ivds.add(save(ivd));
        }
        // The link row's id is a composite of the IVD and the dataset.
        DatasetIvdId key = new DatasetIvdId();
        key.setIvd(ivds.get(0));
        key.setDataset(ds);
        DatasetIvd link = new DatasetIvd();
        link.setId(key);
        save(link);
        // Each row is an Object[] of IVD type id, short description and data type name; the
        // unlinked type, though under the same data type, does not appear.
        List<Object[]> rows = ctx.getBean("ivdTypeDao", IvdTypeDao.class).findIvdTypesByCollectionId(col.getId());
        assertEquals(1, rows.size());
        assertEquals(Arrays.asList(ivds.get(0).getIvdTypeId(), "linked", "Genomics"), Arrays.asList(rows.get(0)));
    }

    /**
     * The id-1 check holds only if these are the first file types ever saved, and
     * getAllFileTypesButSTADSA is expected to leave out that row.
     */
    @Test
    public void lookUpsFindByNameLeaveOutFileTypeOneAndFailOnAbsentRows() {
        final FileTypeDao fileTypeDao = ctx.getBean("fileTypeDao", FileTypeDao.class);
        FileType sta = fileTypeDao.save(new FileType());
        FileType other = fileTypeDao.save(new FileType());
        assertEquals(Long.valueOf(1), sta.getId());
        assertEquals(2, fileTypeDao.getAllFileTypes().size());
        assertEquals(1, fileTypeDao.getAllFileTypesButSTADSA().size());
        assertEquals(other.getId(), fileTypeDao.getAllFileTypesButSTADSA().get(0).getId());
        // Creates the Known status as a side effect; the user passed is null.
        submission("Known", null, 0);
        assertEquals("Known", submissionStatusDao.getSubmissionStatusByName("Known").getSubmissionStatusName());
        // Two status rows named Twice make the name ambiguous, and the finder returns null for it
        // just as for an absent name.
        dataset(null, "Twice");
        dataset(null, "Twice");
        assertNull(statusDao.findDsStatusByStatusName("Twice"));
        assertNull(statusDao.findDsStatusByStatusName("Absent"));

        // Look-ups by an id that is never generated (-1) give null, false or an empty list rather
        // than throwing.
        assertNull(datasetDao.get(-1L));
        assertNull(datasetDao.findDatasetForApproval(-1L));
        assertNull(guidDao.get(-1L, "%"));
        assertFalse(permissionDao.contains(-1L, -1L));
        assertTrue(datasetDao.getAllFromList(new ArrayList<Long>()).isEmpty());
        final UploadedFileTypeDao uploadedDao = ctx.getBean("uploadedFileTypeDao", UploadedFileTypeDao.class);
        Long uploaded = uploadedDao.save(new UploadedFileType()).getId();
        assertEquals(uploaded, uploadedDao.getFileTypeById(uploaded).getId());
        final FileStatusDao fileStatusDao = ctx.getBean("fileStatusDao", FileStatusDao.class);
        final GuidStaDao guidStaDao = ctx.getBean("guidStaDao", GuidStaDao.class);
        // These five look-ups throw IndexOutOfBoundsException when nothing matches, unlike the
        // ones above; the locals are final so the lambdas can capture them.
        Runnable[] absent = {
            () -> submissionStatusDao.getSubmissionStatusByName("Absent"),
            () -> guidStaDao.getGuidStaByRefNum("Absent"),
            () -> fileStatusDao.getFileStatusByName("Absent"),
            () -> fileTypeDao.getFileTypeById(-1L),
            () -> uploadedDao.getFileTypeById(-1L) };
        for (Runnable lookUp : absent) {
            try {
                lookUp.run();
                // fail throws AssertionError, which the catch below does not take, so a look-up
                // that returns normally ends the test.
                fail("absent row found");
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }
}
