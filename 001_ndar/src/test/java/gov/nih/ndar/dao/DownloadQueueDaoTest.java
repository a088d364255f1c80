/*
 * Tests the download queue and query package file DAOs through the Spring context loaded from
 * applicationContext-dao.xml. Each test makes a queue entry for one user saved at class setup and
 * stores files under the entry's id as package id. The tests then check how file sizes are filled
 * in, summed into the entry and used to find unprocessed and pending-restore packages. One test
 * checks that null arguments are refused with IllegalArgumentException.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.DatafileEndpointInfo;
import gov.nih.ndar.model.QueryPackageFile;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserDownloadQueue;
import gov.nih.ndar.model.query.QueryMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests of the download queue and query packages, through the DAO context as DaoExample loads it.
 */
public class DownloadQueueDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    private static DownloadQueueDao queueDao;
    private static QueryPackageFileDao fileDao;
    /**
     * A single user, saved once in loadContext, owns every queue entry the tests create.
     */
    private static User user;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        queueDao = ctx.getBean("downloadQueueDao", DownloadQueueDao.class);
        fileDao = ctx.getBean("queryPackageFileDao", QueryPackageFileDao.class);
        user = new User();
        user.setUsername("downloader");
        ctx.getBean("userDao", UserDao.class).save(user);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * Adds a queue entry with status 1 for the shared user and returns its generated id, which the
     * tests pass as the package id of their files.
     */
    private static Long newPackage() {
        UserDownloadQueue entry = new UserDownloadQueue();
        entry.setUserId(user);
        entry.setStatus(1);
        queueDao.saveDownload(entry);
        return entry.getId();
    }

    /**
     * Builds an unsaved package file whose alias is the text after the last slash, so /pkg/a.txt
     * gives a.txt; a path with no slash keeps its whole text because lastIndexOf gives -1. A null
     * size marks the file as not yet sized.
     */
    private static QueryPackageFile file(String path, Long size, boolean associated) {
        QueryPackageFile f = new QueryPackageFile();
        f.setPath(path);
        f.setAlias(path.substring(path.lastIndexOf('/') + 1));
        f.setSftpSiteId(7L);
        f.setFileSize(size);
        f.setIsAssociated(associated);
        return f;
    }

    @Test
    public void packageFilesAreSavedSizedAndSummedIntoTheQueueEntry() {
        Long id = newPackage();
        // All three files start with a null size, so all three count as unprocessed.
        fileDao.save(id, Arrays.asList(file("/pkg/a.txt", null, false), file("/pkg/b.txt", null, false),
                file("/pkg/a_meta.xml", null, true)));

        List<QueryPackageFile> unprocessed = fileDao.getUnprocessedFilesByPackageId(id);
        assertEquals(3, unprocessed.size());
        // Sizes 100, 200 and 300 in list order; 100+200+300 gives the expected 600 once
        // updateFileSize stores them and calculateAndUpdateFileSize sums them into the entry.
        long size = 100;
        for (QueryPackageFile f : unprocessed) {
            f.setFileSize(size);
            size += 100;
        }
        fileDao.updateFileSize(unprocessed);
        queueDao.calculateAndUpdateFileSize(id);

        assertEquals(Long.valueOf(600), queueDao.get(id).getFileSize());
        assertTrue(fileDao.getUnprocessedFilesByPackageId(id).isEmpty());
        assertEquals(3, fileDao.findByPackageId(id).size());
        // true includes associated files, false keeps only the two main files, each carrying the
        // package id given to save.
        assertEquals(3, fileDao.findByPackageId(id, true).size());
        List<QueryPackageFile> mainFiles = fileDao.findByPackageId(id, false);
        assertEquals(2, mainFiles.size());
        for (QueryPackageFile f : mainFiles) {
            assertEquals(Boolean.FALSE, f.getIsAssociated());
            assertEquals(id, f.getPackageId());
        }
        assertTrue(queueDao.getAllDownloads(user).contains(queueDao.get(id)));
    }

    @Test
    public void queueSizeCountsOnlyPositiveSizesAndPendingRestoresAreFound() {
        Long id = newPackage();
        // Sizes 40, -2 and null: only the positive one enters the total, so 40.
        fileDao.save(id, Arrays.asList(file("/pkg/x.txt", 40L, false), file("/pkg/y.txt", -2L, false),
                file("/pkg/z.txt", null, false)));
        queueDao.calculateAndUpdateFileSize(id);
        assertEquals(Long.valueOf(40), queueDao.get(id).getFileSize());

        // The -2 file marks the package as pending a restore and is the file
        // findPendingRestoreFiles returns; the null-size file keeps the package among the
        // unprocessed ids as well.
        assertTrue(fileDao.getPendingPackageIds().contains(id));
        assertEquals("/pkg/y.txt", fileDao.findPendingRestoreFiles(id).get(0).getPath());
        assertTrue(fileDao.getUnprocessedPackageIds(1L).contains(id));

        Long empty = newPackage();
        // With no files the total is left null, not set to 0, and the package is not pending.
        queueDao.calculateAndUpdateFileSize(empty);
        assertNull(queueDao.get(empty).getFileSize());
        assertTrue(fileDao.findByPackageId(empty, true).isEmpty());
        assertTrue(!fileDao.getPendingPackageIds().contains(empty));

        queueDao.updateStatusById(empty, 3);
        assertEquals(Integer.valueOf(3), queueDao.get(empty).getStatus());
    }

    @Test
    public void missingArgumentsAreRejected() {
        List<QueryPackageFile> none = new ArrayList<QueryPackageFile>();
        // Each call passes a null package id or a null list; every one must throw
        // IllegalArgumentException, and the index in the fail message names the call that did not.
        Runnable[] calls = {
            new Runnable() { public void run() { fileDao.save(null, none); } },
            new Runnable() { public void run() { fileDao.save(1L, null); } },
            new Runnable() { public void run() { fileDao.updateFileSize(null); } },
            new Runnable() { public void run() { fileDao.getUnprocessedFilesByPackageId(null); } },
            new Runnable() { public void run() { queueDao.calculateAndUpdateFileSize(null); } },
        };
        for (int i = 0; i < calls.length; i++) {
            try {
                calls[i].run();
                fail("call " + i);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void endpointsAndQueryMetadataAreFound() {
        DatafileEndpointInfoDao endpointDao = ctx.getBean("datafileEndpointInfoDao", DatafileEndpointInfoDao.class);
        DatafileEndpointInfo federated = new DatafileEndpointInfo();
        federated.setTitle("federated site");
        federated.setIsFederated(1);
        endpointDao.save(federated);
        DatafileEndpointInfo local = new DatafileEndpointInfo();
        local.setTitle("local sftp");
        local.setIsFederated(0);
        endpointDao.save(local);
        // getDatafileEndpointInfoById returns a list; getFederatedEndpointTitles returns only
        // endpoints flagged 1, and the exact-list check assumes no other federated endpoint is
        // stored.
        assertEquals("local sftp", endpointDao.getDatafileEndpointInfoById(local.getId()).get(0).getTitle());
        assertEquals(Arrays.asList("federated site"), endpointDao.getFederatedEndpointTitles());

        QueryMetadataDao metadataDao = ctx.getBean("queryMetadataDao", QueryMetadataDao.class);
        // Statuses 1, 2 and 2: the unfiltered list holds all three and the status-2 filter holds
        // two, which assumes no earlier metadata rows.
        for (int status : new int[] { 1, 2, 2 }) {
            QueryMetadata m = new QueryMetadata();
            m.setStatus(status);
            metadataDao.save(m);
        }
        assertEquals(3, metadataDao.getAll().size());
        assertEquals(2, metadataDao.getAll(2).size());
    }
}
