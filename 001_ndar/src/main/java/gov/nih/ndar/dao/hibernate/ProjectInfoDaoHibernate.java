/*
 * Fetches grant project details, linked publications and MeSH terms with plain JDBC against two
 * injected data sources rather than through Hibernate sessions. Each query method logs its pool's
 * settings and borrows a connection. It then binds grant codes or a PubMed id to a prepared
 * statement and maps the rows into model objects. A finally block closes the result set, statement
 * and connection in that order, and the quiet close helpers stop one failing close from skipping
 * the rest.
 */
package gov.nih.ndar.dao.hibernate;

import com.jolbox.bonecp.BoneCPDataSource;

import gov.nih.ndar.dao.ProjectInfoDao;
import gov.nih.ndar.model.ProjectInfo;
import gov.nih.ndar.model.Publication;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ProjectInfoDaoHibernate extends GenericDaoHibernate<ProjectInfo, Long> implements ProjectInfoDao {

    /**
     * Used only by findProjectInfoByNumber; the publication and MeSH queries go to spires.
     */
    @Autowired @Qualifier("impacDB")
    private DataSource impac;

    @Autowired @Qualifier("spiresDB")
    private DataSource spires;

    /**
     * Writes the pool's idle age, connection timeout and retry settings to standard output on
     * every query call. The casts at the call sites require each bean to be a BoneCPDataSource;
     * otherwise ClassCastException is thrown before any connection is opened.
     */
    private void print(String name, BoneCPDataSource source) {
        System.out.println(String.format("DATABASE - %s", name));
        System.out.println(String.format("\tidleMaxAgeInMinutes - %d", source.getIdleMaxAgeInMinutes()));
        System.out.println(String.format("\tconnectionTimeoutInMs - %d", source.getConnectionTimeoutInMs()));
        System.out.println(String.format("\tacquireRetryAttempts - %d", source.getAcquireRetryAttempts()));
        System.out.println(String.format("\tacquireRetryDelayInMs - %d", source.getAcquireRetryDelayInMs()));
    }

    public ProjectInfoDaoHibernate(Class<ProjectInfo> type) {
        super(type);
    }

    /**
     * Swallowing SQLException lets the finally blocks go on to close the statement and connection.
     * It also keeps a close failure from replacing an exception the query itself raised.
     */
    private void close(ResultSet resultset) {
        try {
            resultset.close();
        } catch (SQLException ex) {
        }
    }

    private void close(Statement statement) {
        try {
            statement.close();
        } catch (SQLException ex) {
        }
    }

    /**
     * Closing a pooled connection hands it back to the pool, so skipping this would hold one
     * connection per call.
     */
    private void close(Connection connection) {
        try {
            connection.close();
        } catch (SQLException ex) {
        }
    }

    @Override
    public List<Publication> findPublicationsByGrantNumber(String activityCode, String orgCode, String serialNumber) throws SQLException {

        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet rs = null;
        
        print("spires", (BoneCPDataSource)spires);

        // The three placeholders are bound as activity code, organization code, then serial
        // number. DISTINCT applies to every selected column, including the full project number, so
        // a publication linked to several full project numbers of the grant appears once per
        // number. Title and author list are cut to 250 characters by substr.
        String sqlQuery = "select  distinct   " +
                "proj.full_project_num_dc, " +
                "    substr(pubs.pub_title,1,250) pub_title, " +
                "    pubs.journal_title journal_title, " +
                "    pubs.pub_date pub_date, " +
                "    pubs.journal_issue, " +
                "    pubs.journal_volume volume, " +
                "    pubs.pmid as pmid, " +
                "    pubs.pmc_id as pmcid, " +
                "    pubs.nihms_id,  " +
                "    pubs.pmc_publish_date, " +
                "    substr(pubs.author_list,1,250) authors " +
                "from spires.pub_project_numbers_vw proj, " +
                "    spires.PUBLICATIONS_RESTRICTED_VW pubs " +
                " where \tproj.era_pub_id = pubs.era_pub_id" +
                "\tand match_case in (3,4,5)" +
                "\tand proj.era_pub_id is not null" +
                "\tand proj.activity_code = ?" +
                "\tand proj.admin_phs_org_code = ?" +
                "\tand proj.serial_num = ?";

        try {

            List<Publication> publications = new ArrayList<Publication>();

            connection = spires.getConnection();
            statement = connection.prepareStatement(sqlQuery);
            statement.setString(1, activityCode);
            statement.setString(2, orgCode);
            statement.setString(3, serialNumber);

            rs = statement.executeQuery();
            while(rs.next()){
                Publication pub = new Publication();

                // Columns are read by the aliases from the select list, so renaming an alias in
                // the SQL requires changing the label here.
                pub.setTitle(rs.getString("PUB_TITLE"));
                pub.setJournal(rs.getString("JOURNAL_TITLE"));
                pub.setPmId(rs.getString("PMID"));
                pub.setPmcId(rs.getString("PMCID"));
                pub.setAuthors(rs.getString("AUTHORS"));

                // The link prefers the PubMed id. With a non-empty PMID, the URL is the PubMed
                // link plus the id; otherwise a non-empty PMC id goes between the two PMC link
                // parts. With neither, completeUrl stays unset.
                if (pub.getPmId() != null && !"".equals(pub.getPmId())) {
                    pub.setCompleteUrl(pub.getPmLink() + pub.getPmId());
                } else if (pub.getPmcId() != null && !"".equals(pub.getPmcId())) {
                    pub.setCompleteUrl(pub.getPmcLink1() + pub.getPmcId() + pub.getPmcLink2());
                }
                // Builds the display string as authors, then the journal in quotes with a trailing
                // comma, then the title. For authors "Doe J", journal "Neuro" and title "Study"
                // this gives: Doe J, "Neuro," Study. A null field shows as the word null.
                pub.setPubTitleToView(pub.getAuthors() + ", \"" + pub.getJournal()+",\" " + pub.getTitle());
                publications.add(pub);
            }

            return publications;
        } finally {
            if (rs != null)
                close(rs);

            if (statement != null)
                close(statement);

            if (connection != null)
                close(connection);
        }
    }

    @Override
    public ProjectInfo findProjectInfoByNumber(String activityCode, String orgCode, String serialNumber) throws Exception {
    	
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet rs = null;
        print("impac", (BoneCPDataSource)impac);
        
        // Among award rows whose suffix is null or starts with A in any case, only those at the
        // grant's highest such support year qualify. They are joined to the person row with role
        // code 'PO' and version 'O'. The abstract uses an Oracle outer join (+), so a grant
        // without one still returns a row with a null abstract. The two scalar subqueries sum
        // subject counts for the application.
        String sqlQuery =   "SELECT " +
                           "\ta.human_subject_code as human," +
                           "\tcag.trans_last_name PI_last_name," +
                           "    \tcag.trans_first_name PI_first_name," +
                           "        p.trans_last_name PO_Last_name," +
                           "        p.trans_first_name PO_First_name," +
                           "   \tcag.project_title title," +
                           "\tcag.person_id," +
                           "\tPI_EMAIL_ADDR," +
                           "          \tcag.fy," +
                           "       \ta.appl_id," +
                           "    \tcag.admin_phs_org_code," + 
                           "  \tcag.appl_type_code," +
                           "\t\t         \tcag.ACTIVITY_CODE," +
                           "          \tcag.ADMIN_PHS_ORG_CODE," +
                           "     \tcag.SERIAL_NUM," +
                           "             \tcag.SUPPORT_YEAR support_year," +
                           "           \tcag.SUFFIX_CODE," + 
                           "               \tcag.PROJECT_PERIOD_START_DATE project_start_date," +
                           "         \tcag.PROJECT_PERIOD_END_DATE project_end_date," +
                           "         \tcag.APPL_PERIOD_START_DATE period_start_date," +
                           "            \tcag.APPL_PERIOD_END_DATE period_end_date," +
                           "                \tcag.APPL_ID," + 
                           "                   \tcag.EXTERNAL_ORG_ID," +
                           "           \tcag.org_name institution," +
                           "   \tcag.external_org_id," +
                           "(select sum(subject_count_num) " +
                           "\tfrom subject_counts sc," +
                           "\t      appl_protocols apro2" +
                           "\twhere hispanic_indicator_code = 'T' and" +
                           "\tcount_type_code = 'T'" +
                           "and sc.appl_protocol_id = apro2.appl_protocol_id and" +
                           "\tapro2.appl_id = cag.appl_id) target_enrollment," +
                           "(select sum(subject_count_num) " +
                           "\tfrom subject_counts sc," +
                           "\t      appl_protocols apro2" +
                           "\twhere hispanic_indicator_code = 'T' and" +
                           "\tcount_type_code = 'E'" +
                           "and sc.appl_protocol_id = apro2.appl_protocol_id and" +
                           "\tsc.interim_final_code = 'I' and " +
                           "\tapro2.appl_id = cag.appl_id) current_enrollment," +
                           "\tabs.abstract_text abstract " +
                           "FROM commons_search_awd_grants cag,  appls a,  person_involvements pi,  person_restricted_secure p,  abstracts_t abs " +
                           "WHERE   a.appl_id = cag.appl_id " +
                           " and a.appl_id = abs.appl_id (+) " +
                           "  and a.appl_id = pi.appl_id " +
                           "  and pi.person_id = p.person_id " +
                           "  and pi.role_type_code = 'PO' " +
                           "  and pi.version_code = 'O' " +
                           "  and  (cag.suffix_code IS NULL OR UPPER(cag.suffix_code) LIKE 'A%') " +
                           "and cag.support_year =  " +
                           " \t\t(select max(support_year) from " +
                           "\t\t       commons_search_awd_grants cag2 " +
                           "\t\t\twhere cag2.activity_code = cag.activity_code and" +
                           "\t                      cag2.admin_phs_org_code = cag.admin_phs_org_code and" +
                           "\t\t\t      cag2.serial_num = cag.serial_num and (cag2.suffix_code IS NULL OR UPPER(cag2.suffix_code) LIKE 'A%')" +
                           ")  " +
                           "and cag.serial_num=? and cag.activity_code=?  and cag.admin_PHS_ORG_CODE = ?" +  
                           "   order by grant_num";

        try {
            
            connection = impac.getConnection();
            System.out.println("GOT CONNECTION");
            statement = connection.prepareStatement(sqlQuery);
            // Binding order must match the WHERE clause: serial number first, then activity code,
            // then organization code, which differs from the method's parameter order.
            statement.setString(1, serialNumber);
            statement.setString(2, activityCode);
            statement.setString(3, orgCode);

            rs = statement.executeQuery();
            ProjectInfo project = null;

            // Each row overwrites project. With several rows, the last one in grant_num order is
            // returned; with no rows, the method returns null.
            while(rs.next()){
                System.out.println("GOT RESULTSET");
                project = new ProjectInfo();
                project.setHumanSubject(rs.getString("HUMAN"));
                project.setPiLastName(rs.getString("PI_LAST_NAME"));
                project.setPiFirstName(rs.getString("PI_FIRST_NAME"));
                project.setOfficerLastName(rs.getString("PO_LAST_NAME"));
                project.setOfficerFirstName(rs.getString("PO_FIRST_NAME"));
                // The project number is the three inputs joined without separators, so "X01", "AB"
                // and "000123" give "X01AB000123".
                project.setProjectNumber(activityCode +  orgCode + serialNumber);
                project.setGrantTitle(rs.getString("TITLE"));
                project.setPiEmail(rs.getString("PI_EMAIL_ADDR"));

                project.setSupportYear(rs.getString("SUPPORT_YEAR"));
                project.setProjectStartDate(rs.getDate("PROJECT_START_DATE"));
                project.setProjectEndDate(rs.getDate("PROJECT_END_DATE"));
                project.setPeriodBeginDate(rs.getDate("PERIOD_START_DATE"));
                project.setPeriodEndDate(rs.getDate("PERIOD_END_DATE"));

                project.setInstitution(rs.getString("INSTITUTION"));

                // The enrollment sums are read as strings and are null when no subject counts
                // match, since SUM over no rows yields null.
                project.setTargetEnrollment(rs.getString("TARGET_ENROLLMENT"));

                project.setCurrentEnrollment(rs.getString("CURRENT_ENROLLMENT"));
                project.setGrantAbstract(rs.getString("ABSTRACT"));

                // These code fields come from the arguments, not from the row.
                project.setActivityCode(activityCode);
                project.setOrgCode(orgCode);
                project.setSerialNumber(serialNumber);
            }
            return project;
        } finally {
            if (rs != null)
                close(rs);

            if (statement != null)
                close(statement);

            if (connection != null)
                close(connection);
        }

    }

    /**
     * @param pubMedId
     * @return
     * @throws Exception
     */
    @Override
    public String findMeshTerms(String pubMedId) throws Exception {

        PreparedStatement statement = null;
        ResultSet rs = null;
        Connection connection = null;

        print("spires", (BoneCPDataSource)spires);
        // The XMLType extract call with this XPath returns the text of the meshterm-list elements
        // as one string per publication whose PMID matches the single bound value.
        String sqlQuery = "SELECT w.pub_summary_xml.extract('//meshterm-list/text()').getStringVal() \"MESH Terms\" " +
                "FROM spires.pub_summary_xml_vw w, spires.publications_restricted_vw p " +
                "where p.era_pub_id = w.era_pub_id and  p.pmid=?";
        // Returned unchanged when no publication matches the PubMed id.
        String meshTerms = "";

        try {
            connection = spires.getConnection();
            statement = connection.prepareStatement(sqlQuery);
            statement.setString(1, pubMedId);

            rs = statement.executeQuery();
            // If several rows match, the last row's terms win, and a null column replaces the
            // empty default with null.
            while (rs.next()) {
                meshTerms = rs.getString(1);
            }

            return meshTerms;
        } finally {
            if (rs != null)
                close(rs);

            if (statement != null)
                close(statement);

            if (connection != null)
                close(connection);

        }

    }

}
