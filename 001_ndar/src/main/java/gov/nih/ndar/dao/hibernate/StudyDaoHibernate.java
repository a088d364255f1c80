/*
 * Manages studies, their subjects and their queries, from plain lookups through the Hibernate
 * template to writes that each open their own session and transaction. The writes share one
 * pattern: reach the factory, open a new session, begin a transaction, change and save entities,
 * then commit. On a RuntimeException they roll back and rethrow, and the session is closed in
 * finally. deleteStudy by id is a soft delete that sets a flag and audit fields, while
 * deleteStudy(Study) removes the row. One report skips Hibernate queries and runs raw SQL over the
 * current session's JDBC connection.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.Constants;
import gov.nih.ndar.dao.StudyDao;
import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.StudyQuery;
import gov.nih.ndar.model.StudySubject;
import gov.nih.ndar.model.User;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.stereotype.Repository;

@Repository("studyDao")
public class StudyDaoHibernate extends NdarDaoHibernate<Study, Long> implements StudyDao {

    public StudyDaoHibernate() {
        super(Study.class);
    }

    public StudyDaoHibernate(Class<Study> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<Study> getAll() {
        return getHibernateTemplate().find("from Study order by id");
    }

    /**
     * Counts distinct StudySubject entities linked to the study; uniqueResult returns the count as
     * a Long. The work runs in a separate session and transaction that are committed and closed
     * afterwards.
     */
    public Long getSubjectCount(Long studyId) {
        Long numSubjects = null;
        // The current session only serves to reach the session factory; the query runs in a newly
        // opened session.
        Session session = super.getSessionFactory().getCurrentSession();
        session = session.getSessionFactory().openSession();
        Transaction tx = null;
        tx = session.beginTransaction();

        // Setup the subject count query
        StringBuffer sb = new StringBuffer();
        sb.append("select count(distinct ss)");
        sb.append("from StudySubject ss ");
        sb.append("where ss.study.id = (:studyId)");
        String subjectQuery = sb.toString();
        Query subjectQueryObj = session.createQuery(subjectQuery);
        subjectQueryObj.setLong("studyId", studyId);
        numSubjects = (Long) subjectQueryObj.uniqueResult();

        tx.commit();
        session.close();
        return numSubjects;
    }

    /**
     * Returns each distinct data type name reached through a subject's dataset, for the subjects
     * of the given study.
     */
    public List<String> getDataTypes(Long studyId) {
        List<String> dataTypes = null;

        Session session = super.getSessionFactory().getCurrentSession();
        session = session.getSessionFactory().openSession();
        Transaction tx = null;
        tx = session.beginTransaction();

        // Setup the Study Query
        StringBuffer sb = new StringBuffer();
        sb.append("select distinct ss.dataset.ndarDataType.dataTypeName ");
        sb.append("from StudySubject ss ");
        sb.append("where ss.study.id = (:studyId)");
        String studyQuery = sb.toString();
        Query studyQueryObj = session.createQuery(studyQuery);
        studyQueryObj.setLong("studyId", studyId);
        dataTypes = studyQueryObj.list();

        tx.commit();
        session.close();

        return dataTypes;
    }

    /**
     * Soft delete: the row stays, its deleted flag becomes Constants.YES_VALUE, and the modified
     * date and user are set. Returns true after commit. Any RuntimeException is rethrown after
     * rollback, so false is never returned.
     */
    public boolean deleteStudy(Long studyId, User modifiedBy) {
        boolean deleted = false;

        // Get the currentSession
        Session session = super.getSessionFactory().getCurrentSession();

        // Open a separate session
        session = session.getSessionFactory().openSession();

        // Start the transaction session
        Transaction tx = null;
        try {
            tx = session.beginTransaction();

            // load returns a proxy without querying. A missing id surfaces as an exception when
            // the setters touch the proxy, and that exception takes the rollback path.
            Study persistentStudy = (Study) session.load(Study.class, studyId);
            // Mark the study as deleted
            persistentStudy.setDeleted(Constants.YES_VALUE);

            // Update the study
            persistentStudy.setModifiedDate(new Date());
            persistentStudy.setModifiedBy(modifiedBy);
            session.update(persistentStudy);

            // End the transaction
            tx.commit();
            deleted = true;
        } catch (RuntimeException ex) {
            // Roll back what the failure left open
            if (tx != null) {
                tx.rollback();
            }
            throw ex;
        } finally {
            // Close the session
            session.close();
        }

        return deleted;
    }

    /**
     * Fills the study's owner name and association (the external organisation's name) from the
     * user with that user name; the study is left as it is when there is no such user.
     */
    @Override
    public void getOwnerNameInstitution(String username, Study study) {
        List<User> users = getHibernateTemplate().find("from User u where u.username = ?", username);
        if (users.isEmpty()) {
            return;
        }
        // When several users share the name, the first result is used. An owner without external
        // organisation info leaves the study's existing association unchanged.
        User owner = users.get(0);
        study.setOwnerFirstName(owner.getFirstName());
        study.setOwnerLastName(owner.getLastName());
        if (owner.getExtOrgInfo() != null) {
            study.setOwnerAssociation(owner.getExtOrgInfo().getExtOrgName());
        }
    }

    /**
     * Inserts a new study marked not deleted, stamps its status change and creation dates with the
     * current time, and uses its owner as creator. Returns true once committed; failures roll back
     * and rethrow.
     */
    public boolean createStudyForOwner(Study study) {
        boolean saved = false;

        // Get the currentSession
        Session session = super.getSessionFactory().getCurrentSession();

        // Open a separate session
        session = session.getSessionFactory().openSession();

        // Start the transaction session
        Transaction tx = null;
        try {
            tx = session.beginTransaction();

            // Set the deleted value
            study.setDeleted("N");
            study.setStatusChangeDate(Calendar.getInstance().getTime());
            // Set the created user/date
            study.setCreatedBy(study.getOwner());
            study.setCreatedDate(new Date());
            session.save(study);

            // end the transaction
            tx.commit();
            saved = true;
        } catch (RuntimeException ex) {
            // Roll back what the failure left open
            if (tx != null) {
                tx.rollback();
            }
            throw ex;
        } finally {
            // close the session
            session.close();
        }

        return saved;
    }

    /**
     * Returns all subjects of one study, matched through the study association's id.
     */
    public List<StudySubject> getStudySubjects(Long studyId) {
        return getHibernateTemplate().find("from StudySubject where study.id=" + studyId);
    }

    /**
     * Saves a subject with its creator and creation date set, in its own transaction. The result
     * is always true, because failures are rethrown after rollback.
     */
    public boolean manuallyAddSubject(StudySubject ss, User modifiedBy) {
        // Get the currentSession
        Session session = super.getSessionFactory().getCurrentSession();

        // Open a separate session
        session = session.getSessionFactory().openSession();

        // Start the transaction session
        Transaction tx = null;
        try {
            tx = session.beginTransaction();

            // Set the created user/date
            ss.setCreatedBy(modifiedBy);
            ss.setCreatedDate(new Date());

            session.save(ss);
            tx.commit();
        } catch (RuntimeException ex) {
            // Roll back what the failure left open
            if (tx != null) {
                tx.rollback();
            }
            throw ex;
        } finally {
            // Close the session
            session.close();
        }

        return true;
    }

    public StudySubject getStudySubject(Long studySubjectId) {
        List<StudySubject> results = getHibernateTemplate().find("from StudySubject where id=?", studySubjectId);
        return results.isEmpty() ? null : results.get(0);
    }

    public boolean removeQuery(Long queryId, User modifiedBy) {
        // Get the currentSession
        Session session = super.getSessionFactory().getCurrentSession();

        // Open a separate session
        session = session.getSessionFactory().openSession();

        // Start the transaction session
        Transaction tx = null;
        try {
            tx = session.beginTransaction();

            // Get the query; delete it only when it has no subjects
            StudyQuery sq = null;
            // The subjects collection is counted with a filter query rather than loaded. With a
            // count of 0 the query is deleted and committed; otherwise the transaction is rolled
            // back and nothing changes. Either way true is returned, so the result does not show
            // whether the delete happened.
            sq = (StudyQuery) session.load(StudyQuery.class, queryId);
            long numSubjects = (Long) (session.createFilter(sq.getSubjects(), "select count(*)").list().get(0));
            if (numSubjects == 0) {
                session.delete(sq);
                tx.commit();
            } else {
                tx.rollback();
            }
        } catch (RuntimeException ex) {
            // Roll back what the failure left open
            if (tx != null) {
                tx.rollback();
            }
            throw ex;
        } finally {
            session.close();
        }

        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see gov.nih.ndar.dao.StudyDao#updateStudy(gov.nih.ndar.model.Study, gov.nih.ndar.model.User)
     */
    @Override
    public boolean updateStudy(Study study, User modifiedBy) {
        boolean updated = false;

        // Get the currentSession
        Session session = super.getSessionFactory().getCurrentSession();

        // Open a separate session
        session = session.getSessionFactory().openSession();

        // Start the transaction session
        Transaction tx = null;
        try {
            tx = session.beginTransaction();

            // Only the title and abstract are copied from the given study, plus the modified user
            // and date. All other fields of the argument are ignored.
            Study persistentStudy = (Study) session.load(Study.class, study.getId());

            persistentStudy.setTitle(study.getTitle());
            persistentStudy.setStudyAbstract(study.getStudyAbstract());

            // Update the modified user/date
            persistentStudy.setModifiedBy(modifiedBy);
            persistentStudy.setModifiedDate(new Date());
            session.update(persistentStudy);
            tx.commit();

            updated = true;
        } catch (RuntimeException ex) {
            // Roll back what the failure left open
            if (tx != null) {
                tx.rollback();
            }
            throw ex;
        } finally {
            // Close the session
            session.close();
        }

        // This line is reached only after commit, since failures are rethrown after rollback.
        return true;
    }

    public Study getStudyById(Long studyId) {
        List<Study> results = getHibernateTemplate().find("from Study where id=?", studyId);
        return results.isEmpty() ? null : results.get(0);
    }

    /*
     * (non-Javadoc)
     *
     * @see gov.nih.ndar.dao.StudyDao#getDatasetIdsForStudy(java.lang.Long)
     */
    @Override
    public List<Long> getDatasetIdsForStudy(Long studyId) {
        List<Long> datasetIds = null;

        Session session = super.getSessionFactory().getCurrentSession();
        session = session.getSessionFactory().openSession();
        Transaction tx = null;
        tx = session.beginTransaction();

        // Setup the Study Query
        StringBuffer sb = new StringBuffer();
        // Selects the distinct dataset ids of the study's subjects, in a separate session like
        // getDataTypes.
        sb.append("select distinct ss.datasetId ");
        sb.append("from StudySubject ss ");
        sb.append("where ss.study.id = (:studyId)");
        String studyQuery = sb.toString();
        Query studyQueryObj = session.createQuery(studyQuery);
        studyQueryObj.setLong("studyId", studyId);
        datasetIds = studyQueryObj.list();

        tx.commit();
        session.close();

        return datasetIds;
    }

    public List<Object[]> getListOfSubmittedSubjectCounts(User u) {
        // Joins study, study_subject, dataset and submission, and for each study counts distinct
        // subject ids in submissions by the given user. Each row becomes {study id as Long, title,
        // subject count as Long}.
        String sql = "select x.id, x.title, count(distinct y.subject_id) from study x "
                + "inner join study_subject y on x.id = y.study_id "
                + "inner join dataset z on z.id = y.dataset_id "
                + "inner join submission s on s.id = z.submission_id "
                + "where s.submitted_by = " + u.getId() + " "
                + "group by x.title, x.id";
        Statement st = null;
        ResultSet rs = null;
        Session session = null;
        try {
            session = this.getHibernateTemplate().getSessionFactory().getCurrentSession();
            st = session.connection().createStatement();
            rs = st.executeQuery(sql);
            List<Object[]> rows = new ArrayList<Object[]>();
            while (rs.next()) {
                Object[] row = new Object[3];
                row[0] = rs.getLong(1);
                row[1] = rs.getString(2);
                row[2] = rs.getLong(3);
                rows.add(row);
            }
            return rows;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the result set, the statement and then the session's JDBC connection, in that
            // order. An error while closing is only printed.
            try {
                if (rs != null) {
                    rs.close();
                }
                rs = null;
                if (st != null) {
                    st.close();
                }
                st = null;
                if (session != null) {
                    session.connection().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deleteStudy(Study study) {
        // Unlike deleteStudy(Long, User), this removes the study row through the template.
        getHibernateTemplate().delete(study);
    }

    @Override
    public List<Study> getStudiesForCollection(long collId) {
        // A chain of subqueries maps the collection to its datasets, the datasets to their
        // subjects' cohort ids, and the cohorts to study ids. Only studies in the Shared state are
        // kept. For collId 12 the id is compared as the literal '12'.
        return getHibernateTemplate().find("from Study st where st.state.description='Shared' and st.id in (select c.studyId from Cohort c where c.id in (select ss.cohortId from StudySubject ss where ss.datasetId in (select ds.id from Dataset ds where ds.collection.id='" + collId + "')))");
    }

    @Override
    public List<Study> getStudiesByOwner(long userId) {
        return getHibernateTemplate().find("from Study where owner.id=?", Long.valueOf(userId));
    }

    @Override
    public void saveStudy(Study study) {
        // saveOrUpdate inserts a transient study and updates one that already has an identity.
        getHibernateTemplate().saveOrUpdate(study);
    }

    @Override
    public Study getStudy(Long id) {
        // Same lookup as getStudyById: returns null when the id is absent.
        List<Study> results = getHibernateTemplate().find("from Study where id=?", id);
        return results.isEmpty() ? null : results.get(0);
    }

    @Override
    public List<Study> getStudiesWithCohorts() {
        return getHibernateTemplate().find("from Study where id IN (select distinct studyId from Cohort)");
    }
    
    @Override
    public List<Study> getPrivateStudiesWithCohorts() {
        // Like getStudiesWithCohorts, but limited to the Private state and sorted by title without
        // regard to case.
        return getHibernateTemplate().find("select st from Study st where st.state.description='Private' and st.id IN (select distinct studyId from Cohort) ORDER BY lower(st.title) ASC");
    }

}
