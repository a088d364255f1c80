/*
 * Stores and queries the file rows of query packages. Each row is tied to a package id and carries
 * a path, alias, SFTP site id, associated flag and file size. save writes the rows in JDBC batches
 * and may leave the size null. getUnprocessedPackageIds and getUnprocessedFilesByPackageId find
 * those null-size rows, and updateFileSize later writes sizes back by row id, again in batches.
 * Rows whose file size is -2 form a separate set, read by getPendingPackageIds and
 * findPendingRestoreFiles. Both batch writes run as Hibernate Work on a newly opened session, not
 * on the template's own session.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.QueryPackageFileDao;
import gov.nih.ndar.model.QueryPackageFile;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;
import org.springframework.stereotype.Repository;

@Repository("queryPackageFileDao")
public class QueryPackageFileDaoHibernate extends GenericDaoHibernate<QueryPackageFile, Long> implements QueryPackageFileDao {

    public QueryPackageFileDaoHibernate() {
        super(QueryPackageFile.class);
    }

    public QueryPackageFileDaoHibernate(Class<QueryPackageFile> persistentClass) {
        super(persistentClass);
    }

    /**
     * JDBC Work that inserts every file under one package id and sends the rows to the database
     * 1000 at a time.
     */
    private class QueryPackageFileBatchInsert implements Work {

        final Long packageId;

        final List<QueryPackageFile> files;

        QueryPackageFileBatchInsert(Long packageId, List<QueryPackageFile> files) {
            this.packageId = packageId;
            this.files = files;
        }

        /**
         * Binds one file to the insert's placeholders by column position, so the order of the set
         * calls does not matter. A null size is bound as SQL NULL, but the site id and associated
         * flag are unboxed and so must be non-null.
         */
        private PreparedStatement addBatch(PreparedStatement statement, Long packageId, QueryPackageFile file) throws SQLException {
            statement.setLong(1, packageId);
            statement.setString(2, file.getPath());
            statement.setString(3, file.getAlias());
            statement.setLong(4, file.getSftpSiteId());
            statement.setBoolean(6, file.getIsAssociated());
            Long filesize = file.getFileSize();
            if (filesize == null) {
                statement.setNull(5, Types.INTEGER);
            } else {
                statement.setLong(5, filesize);
            }
            statement.addBatch();
            return statement;
        }

        /**
         * An SQLException from close is dropped, so the finally block never replaces an exception
         * already thrown by the batch loop.
         */
        private void close(Statement statement) {
            try {
                statement.close();
            } catch (SQLException ex) {
            }
        }

        @Override
        public void execute(Connection connection) throws SQLException {
            PreparedStatement st = null;
            int blockSize = 1000;
            try {
                st = connection.prepareStatement("INSERT INTO QUERY_PACKAGE_FILE (package_id, path, alias, sftp_site_id, file_size, is_associated_file) VALUES (?, ?, ?, ?, ?, ?)");

                int fileCount = files.size();
                // Full blocks are flushed first, then the remainder. For 2500 files blockCount is
                // 2, giving batches of rows 0–999 and 1000–1999, and the tail loop adds rows
                // 2000–2499 for the last executeBatch. An empty list runs neither loop and sends
                // an empty batch.
                int blockCount = fileCount / blockSize;
                for (int i = 0; i < blockCount; i++) {
                    int offset = i * blockSize;
                    for (int j = 0; j < blockSize; j++) {
                        addBatch(st, packageId, files.get(offset + j));
                    }
                    st.executeBatch();
                }
                for (int i = blockCount * blockSize; i < fileCount; i++) {
                    addBatch(st, packageId, files.get(i));
                }
                st.executeBatch();
            } finally {
                if (st != null) {
                    close(st);
                }
            }
        }
    }

    /**
     * JDBC Work that sets file_size on existing rows matched by id, in the same 1000-row blocks as
     * the insert.
     */
    private class QueryPackageFileBatchUpdate implements Work {

        final List<QueryPackageFile> files;

        QueryPackageFileBatchUpdate(List<QueryPackageFile> files) {
            this.files = files;
        }

        /**
         * Both getFileSize and getId are unboxed into setLong, so every file passed in needs a
         * non-null size and id.
         */
        private PreparedStatement addBatch(PreparedStatement statement, QueryPackageFile file) throws SQLException {
            statement.setLong(1, file.getFileSize());
            statement.setLong(2, file.getId());
            statement.addBatch();
            return statement;
        }

        private void close(Statement statement) {
            try {
                statement.close();
            } catch (SQLException ex) {
            }
        }

        @Override
        public void execute(Connection connection) throws SQLException {
            PreparedStatement st = null;
            int blockSize = 1000;
            try {
                st = connection.prepareStatement("UPDATE QUERY_PACKAGE_FILE SET file_size = ? WHERE id = ?");

                int fileCount = files.size();
                int blockCount = fileCount / blockSize;
                for (int i = 0; i < blockCount; i++) {
                    int offset = i * blockSize;
                    for (int j = 0; j < blockSize; j++) {
                        addBatch(st, files.get(offset + j));
                    }
                    st.executeBatch();
                }
                for (int i = blockCount * blockSize; i < fileCount; i++) {
                    addBatch(st, files.get(i));
                }
                st.executeBatch();
            } finally {
                if (st != null) {
                    close(st);
                }
            }
        }
    }

    @Override
    public List<QueryPackageFile> findByPackageId(Long packageId) {
        // Returns associated and non-associated rows alike, the same result as the two-argument
        // form with includeAssociated true.
        return getHibernateTemplate().find("from QueryPackageFile where packageId=?", packageId);
    }

    @Override
    public List<QueryPackageFile> findByPackageId(Long packageId, boolean includeAssociated) {
        if (includeAssociated) {
            return getHibernateTemplate().find("from QueryPackageFile where packageId=?", packageId);
        }
        // Excluding associated files keeps only rows whose isAssociated flag is stored as 0.
        return getHibernateTemplate().find("from QueryPackageFile where packageId=? and isAssociated=0", packageId);
    }

    @Override
    public void save(Long packageId, List<QueryPackageFile> files) {
        if (packageId == null) {
            throw new IllegalArgumentException("packageId == null");
        }
        if (files == null) {
            throw new IllegalArgumentException("files == null");
        }
        Session session = null;
        try {
            session = getHibernateTemplate().getSessionFactory().openSession();
            session.doWork(new QueryPackageFileBatchInsert(packageId, files));
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    @Override
    public List<Long> getUnprocessedPackageIds(Long numberOfDays) {
        List<BigDecimal> ids;
        Session session = null;
        List<Long> packageIds = new ArrayList<Long>();
        try {
            session = getSessionFactory().openSession();
            // Native SQL: with numberOfDays 7 this picks packages that have a null-size row
            // created after the database clock minus seven days. The ids come back as BigDecimal
            // and are narrowed to Long below, and a null numberOfDays fails on longValue.
            ids = session.createSQLQuery("SELECT DISTINCT PACKAGE_ID FROM QUERY_PACKAGE_FILE WHERE FILE_SIZE IS NULL AND CREATED_DATE > SYSDATE - " + numberOfDays.longValue()).list();
            for (BigDecimal id : ids) {
                packageIds.add(new Long(id.longValue()));
            }
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return packageIds;
    }

    @Override
    public List<QueryPackageFile> getUnprocessedFilesByPackageId(Long packageId) {
        if (packageId == null) {
            throw new IllegalArgumentException("packagId == null");
        }
        // These are the null-size rows of one package, whose sizes updateFileSize can then set by
        // id.
        return getHibernateTemplate().find("FROM QueryPackageFile WHERE packageId = ? AND fileSize IS NULL", packageId);
    }

    @Override
    public void updateFileSize(List<QueryPackageFile> files) {
        if (files == null) {
            throw new IllegalArgumentException("files == null");
        }
        Session session = null;
        try {
            session = getHibernateTemplate().getSessionFactory().openSession();
            session.doWork(new QueryPackageFileBatchUpdate(files));
        } finally {
            if (session != null) {
                session.close();
            }
        }
    }

    @Override
    public List<Long> getPendingPackageIds() {
        // The -2 here must match the value in findPendingRestoreFiles. It is passed as a Long to
        // bind against the Long fileSize property.
        return getHibernateTemplate().find("SELECT DISTINCT packageId FROM QueryPackageFile WHERE fileSize = ?", Long.valueOf(-2L));
    }

    @Override
    public List<QueryPackageFile> findPendingRestoreFiles(Long packageId) {
        String query = "from QueryPackageFile where fileSize = ? AND packageId = ?";
        // Parameters bind in placeholder order: the -2 size first, then the package id.
        Object[] parameters = {-2L, packageId};
        return getHibernateTemplate().find(query, parameters);
    }
}
