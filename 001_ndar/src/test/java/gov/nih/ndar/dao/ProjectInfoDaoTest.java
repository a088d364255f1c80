/*
 * Runs JUnit checks of ProjectInfoDao's publication look-up by grant number. Rows go straight into
 * the spires project-number and publication views through a JdbcTemplate on the spiresDB data
 * source, joined by the publication id; the DAO reads them back as Publication objects whose links
 * and display title are then checked.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.model.Publication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Tests of grant and publication look-ups, on the spiresDB stand-in of the DAO context.
 */
public class ProjectInfoDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    private static ProjectInfoDao dao;
    /**
     * Used only to insert rows into the spires views; the DAO reads them through its own wiring.
     */
    private static JdbcTemplate spires;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        dao = ctx.getBean("projectInfoDao", ProjectInfoDao.class);
        spires = new JdbcTemplate(ctx.getBean("spiresDB", DataSource.class));
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * A grant such as "R01MH012345" is split into activity code "R01", organisation code "MH" and
     * serial number 12345, since Integer.valueOf drops the leading zero; both rows use pubId so
     * the look-up can join them.
     */
    private static void publication(int pubId, String grant, int matchCase, String title, String pmid, String pmcId) {
        spires.update("insert into spires.pub_project_numbers_vw (era_pub_id, full_project_num_dc, activity_code,"
                + " admin_phs_org_code, serial_num, match_case) values (?, ?, ?, ?, ?, ?)", pubId, grant,
                grant.substring(0, 3), grant.substring(3, 5), Integer.valueOf(grant.substring(5)), matchCase);
        spires.update("insert into spires.publications_restricted_vw (era_pub_id, pub_title, journal_title, pmid,"
                + " pmc_id, author_list) values (?, ?, ?, ?, ?, ?)", pubId, title, "J Neuro", pmid, pmcId, "Doe J");
    }

    @Test
    public void grantPublicationsAreFoundWithTheirLinks() throws Exception {
        // Three rows for the same grant with match cases 3, 5 and 1; only the first two come back,
        // so the look-up leaves out the case-1 row. Row 4 is another grant.
        publication(1, "R01MH012345", 3, "By PubMed", "111", "PMC9");
        publication(2, "R01MH012345", 5, "By PMC", null, "PMC222");
        publication(3, "R01MH012345", 1, "Weak match", "333", null);
        publication(4, "R01MH099999", 4, "Other grant", "444", null);

        Map<String, Publication> byTitle = new HashMap<String, Publication>();
        for (Publication p : dao.findPublicationsByGrantNumber("R01", "MH", "012345")) {
            byTitle.put(p.getTitle(), p);
        }
        assertEquals(2, byTitle.size());
        Publication pubmed = byTitle.get("By PubMed");
        // With a pmid, the full address is the PubMed one ending in that pmid.
        assertEquals("http://www.ncbi.nlm.nih.gov/pubmed/111", pubmed.getCompleteUrl());
        // The view title is the author list, the journal in quotes followed by a comma, then the
        // title.
        assertEquals("Doe J, \"J Neuro,\" By PubMed", pubmed.getPubTitleToView());
        // With no pmid, the address is the PMC id set between the two PMC link parts.
        assertEquals(pubmed.getPmcLink1() + "PMC222" + pubmed.getPmcLink2(), byTitle.get("By PMC").getCompleteUrl());
    }

    @Test
    public void unknownGrantHasNoPublicationsAndNoLinkWithoutIds() throws Exception {
        // An unknown grant gives an empty list, not null.
        assertTrue(dao.findPublicationsByGrantNumber("K99", "MH", "000001").isEmpty());
        publication(5, "R21MH054321", 4, "No ids", "", null);
        List<Publication> pubs = dao.findPublicationsByGrantNumber("R21", "MH", "054321");
        assertEquals(1, pubs.size());
        // An empty pmid and no PMC id give no address at all, so an empty pmid counts as absent.
        assertNull(pubs.get(0).getCompleteUrl());
    }
}
