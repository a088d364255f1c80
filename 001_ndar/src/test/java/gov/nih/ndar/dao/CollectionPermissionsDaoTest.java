/*
 * Exercises the collection, membership, permissions-group, grant and file DAOs against the
 * database configured in applicationContext-dao.xml. The context and DAO beans are fetched once in
 * loadContext and shared by every test through static fields until closeContext. Each test builds
 * its rows with small helpers that save at once and return objects carrying generated ids. It then
 * checks the ids, order and contents that the finder methods return. Nothing is removed between
 * tests, so rows from one test stay visible to the others, which matters for assertions that count
 * rows across a whole table.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.AttachedFile;
import gov.nih.ndar.model.Collection;
import gov.nih.ndar.model.CollectionMember;
import gov.nih.ndar.model.FileStatus;
import gov.nih.ndar.model.GrantInfo;
import gov.nih.ndar.model.MemberGroup;
import gov.nih.ndar.model.PermissionsGroup;
import gov.nih.ndar.model.PermissionsGroupMember;
import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserFile;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests of collections, permissions and grants, through the DAO context as DaoExample loads it.
 */
public class CollectionPermissionsDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    private static UserDao userDao;
    private static ObjectDao objectDao;
    private static CollectionDao collectionDao;
    private static CollectionMemberDao memberDao;
    private static PermissionsGroupDao groupDao;
    private static PermissionsGroupMemberDao groupMemberDao;
    private static MemberGroupDao memberGroupDao;

    @BeforeClass
    public static void loadContext() {
        // getBean with a type fails at once if a bean name is missing or the bean has another
        // type. Failing here stops the whole class before any test runs.
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        userDao = ctx.getBean("userDao", UserDao.class);
        objectDao = ctx.getBean("objectDao", ObjectDao.class);
        collectionDao = ctx.getBean("collectionDao", CollectionDao.class);
        memberDao = ctx.getBean("collectionMemberDao", CollectionMemberDao.class);
        groupDao = ctx.getBean("permissionsGroupDao", PermissionsGroupDao.class);
        groupMemberDao = ctx.getBean("permissionsGroupMemberDao", PermissionsGroupMemberDao.class);
        memberGroupDao = ctx.getBean("memberGroupDao", MemberGroupDao.class);
    }

    @AfterClass
    public static void closeContext() {
        // Closing the context destroys its singleton beans.
        ctx.close();
    }

    /**
     * Every test user is Approved. The object returned by save is used because it carries the
     * generated id.
     */
    private static User user(String name) {
        User u = new User();
        u.setUsername(name);
        u.setAccountStatus("Approved");
        return userDao.save(u);
    }

    /**
     * Returns the object passed in rather than a result of saveCollection, so callers read the id
     * that saveCollection sets on it.
     */
    private static Collection collection(String title, User owner) {
        Collection c = new Collection();
        c.setTitle(title);
        c.setCreatedBy(owner);
        collectionDao.saveCollection(c);
        return c;
    }

    /**
     * The three flags become the admin, submission and query permissions of one direct membership
     * of u in c.
     */
    private static CollectionMember member(User u, Collection c, boolean admin, boolean submission, boolean query) {
        CollectionMember m = new CollectionMember();
        m.setUser(u);
        m.setCollectionId(c);
        m.setAdminPermission(admin);
        m.setSubmissionPermission(submission);
        m.setQueryPermission(query);
        return memberDao.save(m);
    }

    private static PermissionsGroup group(String title, String status, boolean federated) {
        PermissionsGroup g = new PermissionsGroup();
        g.setTitle(title);
        g.setStatus(status);
        g.setIsFederatedSitePG(federated);
        return groupDao.save(g);
    }

    /**
     * The membership status decides whether the group's grants reach the user. An Approved join
     * does in the first test; a Pending one does not in the second.
     */
    private static void join(PermissionsGroup g, User u, String status) {
        PermissionsGroupMember pgm = new PermissionsGroupMember();
        pgm.setPermissionsGroupId(g);
        pgm.setUserId(u);
        pgm.setStatus(status);
        groupMemberDao.save(pgm);
    }

    /**
     * Either collection or study may be null, so each grant covers one target. Read-only
     * permission is always off.
     */
    private static MemberGroup grant(PermissionsGroup g, Collection c, Study s, boolean admin, boolean submission) {
        MemberGroup mg = new MemberGroup();
        mg.setPermissionsGroup(g);
        mg.setCollection(c);
        mg.setStudy(s);
        mg.setAdminPermission(admin);
        mg.setSubmissionPermission(submission);
        mg.setReadonlyPermission(false);
        return memberGroupDao.save(mg);
    }

    /**
     * Maps saved Collection, MemberGroup or Study objects to their ids in list order, so
     * assertions compare order and identity by id. Anything else falls to the Study cast and
     * throws ClassCastException. For example, [other, own] becomes [other.getId(), own.getId()].
     */
    private static List<Long> ids(List<?> entities) {
        Long[] ids = new Long[entities.size()];
        for (int i = 0; i < ids.length; i++) {
            Object e = entities.get(i);
            ids[i] = e instanceof Collection ? ((Collection) e).getId() : e instanceof MemberGroup ? ((MemberGroup) e).getId()
                    : ((Study) e).getId();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void userCollectionsAndPermissionsComeFromMembershipsAndPermissionsGroups() {
        User alice = user("alice");
        User bob = user("bob");
        Collection own = collection("beta", alice);
        Collection other = collection("Alpha", bob);
        Collection viaGroup = collection("gamma", bob);
        // alice has every permission on her own collection and none on bob's other, while bob
        // administers other. viaGroup has no direct members.
        member(alice, own, true, true, true);
        member(alice, other, false, false, false);
        member(bob, other, true, true, true);

        // direct memberships, by title whatever the case; query permission from the membership view
        assertEquals(Arrays.asList(other.getId(), own.getId()), ids(collectionDao.findCollectionForMember(alice.getId())));
        assertEquals(Arrays.asList(other.getId(), own.getId()), collectionDao.findCollectionIdForMember(alice.getId()));
        // other drops out because alice's membership there has query permission false.
        assertEquals(Arrays.asList(own.getId()), ids(collectionDao.findCollectionForMemberQueryPerm(alice.getId())));
        // Ordered like the collections: index 0 is the membership in Alpha, which has no admin
        // right, and index 1 is the one in beta, which has admin and query.
        List<CollectionMember> perms = memberDao.findCollMemberByUserId(alice.getId());
        assertEquals("Alpha", perms.get(0).getCollectionId().getTitle());
        assertFalse(perms.get(0).getAdminPermission());
        assertTrue(perms.get(1).getAdminPermission());
        assertTrue(perms.get(1).isQueryPermission());
        // These two finders split alice's memberships. findCollectionByUser starts with own, where
        // she is creator and admin. findAccessibleCollectionsForUser starts with other, where she
        // has no permissions.
        assertEquals(own, memberDao.findCollectionByUser(alice.getId()).get(0).getCollectionId());
        assertEquals(other, memberDao.findAccessibleCollectionsForUser(alice.getId()).get(0).getCollectionId());
        // Only bob's membership in other carries admin permission, so he is the admin found.
        assertEquals(bob, memberDao.findAdminCollMembersByCollId(other.getId()).get(0).getUser());
        assertEquals(1, memberDao.findDSCollMembersByCollId(alice.getId()).size());

        // through an approved membership of a permissions group
        PermissionsGroup lab = group("Lab", "Active", false);
        join(lab, alice, "Approved");
        Study study = new Study();
        study.setTitle("study");
        objectDao.save(study);
        // One grant reaches viaGroup with submission only, and the other reaches the study with
        // admin only. alice reaches viaGroup solely through the group.
        MemberGroup onCollection = grant(lab, viaGroup, null, false, true);
        grant(lab, null, study, true, false);
        // Only the grant with a collection comes back from these three collection lookups. The
        // study grant, whose collection is null, is left out.
        assertEquals(Arrays.asList(onCollection.getId()), ids(memberGroupDao.getCollMembersByUser(alice.getId())));
        assertEquals(Arrays.asList(onCollection.getId()), ids(memberGroupDao.findDSMembersByCollId(alice.getId())));
        assertEquals(Arrays.asList(onCollection.getId()), ids(memberGroupDao.getCollectionMembersGroupByPermissionsGroup(lab.getId())));
        // The study comes back because its grant carries admin permission.
        assertEquals(Arrays.asList(study.getId()), ids(memberGroupDao.getStudiesWithUserAsMemberOfAdministrativePermissionsGroup(alice.getId())));
        assertEquals(lab.getId(), groupMemberDao.getPermissionsGroupMembersByPermissionsGroupAndUser(lab.getId(), alice.getId()).getPermissionsGroupId().getId());
    }
    @Test
    public void onlyApprovedGroupMembershipsCountAndFederatedGroupsComeLast() {
        User carol = user("carol");
        PermissionsGroup fed = group("Fed", "Active", true);
        PermissionsGroup plain = group("Plain", "Active", false);
        PermissionsGroup old = group("Old", "Inactive", false);
        // carol joins plain as Pending, and plain is then granted a collection with full
        // permissions.
        join(plain, carol, "Pending");
        grant(plain, collection("pending", carol), null, true, true);
        // Both finders skip the Pending membership, so carol reaches no collection, while the
        // approved-or-pending lookup counts it once.
        assertTrue(memberGroupDao.getCollMembersByUser(carol.getId()).isEmpty());
        assertTrue(groupMemberDao.getPermissionsGroupMemberByUserId(carol.getId()).isEmpty());
        assertEquals(1, groupMemberDao.getApprovedPendingPermGroupMemberByUserId(carol.getId()).size());

        // fed, the only federated group here, must be last, and Old, whose status is Inactive,
        // must not appear. Active groups from other tests, such as Lab, may come before fed.
        List<PermissionsGroup> active = groupDao.getActiveGroups();
        assertEquals(fed.getId(), active.get(active.size() - 1).getId());
        for (PermissionsGroup g : active) {
            assertFalse(old.getId().equals(g.getId()));
        }
        // This counts federated groups across the database, so it holds only while fed is the
        // single federated group saved.
        assertEquals(1, groupDao.getFederatedPermGroups().size());
        // An absent name gives null, not an exception.
        assertNull(groupDao.getPermissionGroupByName("none"));
        // Removing an id that no row has must return without throwing; the test passes only if
        // this call returns.
        groupDao.remove(-1L);
        groupDao.remove(old.getId());
        assertNull(groupDao.get(old.getId()));
    }

    @Test
    public void absentRowsGiveNullOrAnExceptionAsEachLookupSays() {
        // These two lookups give null for ids that match no row.
        assertNull(collectionDao.findCollectionById(-1));
        assertNull(memberDao.findCollectionMemberByUserCollection(-1, -1));
        try {
            // Here an absent id must throw IndexOutOfBoundsException instead. fail is reached only
            // if the call returns normally.
            ctx.getBean("collectionStateDao", CollectionStateDao.class).getCollectionStateById(-1L);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void grantsAndFilesOfACollection() {
        User dave = user("dave");
        Collection c = collection("files", dave);
        GrantInfoDao grantDao = ctx.getBean("grantInfoDao", GrantInfoDao.class);
        GrantInfo grant = new GrantInfo();
        grant.setCollection(c);
        grant.setProjectName("R01MH000001");
        grantDao.saveGrantInfo(grant);
        // The grant is found again by its project name and collection id.
        assertEquals(grant.getId(), grantDao.findGrantInfoByNumberAndColl("R01MH000001", c.getId()).getId());
        GrantInfo copy = new GrantInfo();
        copy.setCollection(c);
        copy.setProjectName("R01MH000001");
        // copy is never saved and has no id, yet the check below expects the saved grant to be
        // gone. So the deletion matches on collection and project name.
        grantDao.deleteFromCollection(copy);
        assertTrue(grantDao.findCollectionGrantInfoByCollectionId(c.getId()).isEmpty());

        // The two files differ in both type and status, so each finder below can pick out one of
        // them.
        UserFile account = file(dave, "account", "Approved");
        UserFile upload = file(dave, "collection", "Pending");
        AttachedFileDao attachedDao = ctx.getBean("attachedFileDao", AttachedFileDao.class);
        for (UserFile f : new UserFile[] { account, upload }) {
            AttachedFile a = new AttachedFile();
            a.setCollection(c);
            a.setFile(f);
            attachedDao.save(a);
        }
        // Collection files split by type: the account file comes back as attached, and the
        // collection file as uploaded.
        assertEquals(account, attachedDao.getAttachedCollectionFiles(c.getId()).get(0).getFile());
        assertEquals(upload, attachedDao.getUploadedCollectionFiles(c.getId()).get(0).getFile());
        UserFileDao fileDao = ctx.getBean("userFileDao", UserFileDao.class);
        // Only the Approved file is returned, not the Pending upload.
        assertEquals(Arrays.asList(account), fileDao.findApprovedUserFileByUserId(dave.getId()));
        // Filters by user, status name and type together, so only the Pending collection file
        // matches.
        assertEquals(Arrays.asList(upload), fileDao.getUserFilesByUserIdFileStatusType(dave.getId(), "Pending", "collection"));
    }

    /**
     * Each call saves a new FileStatus row with the given name, so two files with one status would
     * get two status rows. The saved file is returned cast to UserFile.
     */
    private static UserFile file(User owner, String type, String status) {
        FileStatus fs = new FileStatus();
        fs.setFileStatusName(status);
        objectDao.save(fs);
        UserFile f = new UserFile();
        f.setUserId(owner);
        f.setType(type);
        f.setFileStatus(fs);
        return (UserFile) objectDao.save(f);
    }
}
