/*
 * Stores and updates UserDownloadQueue entries, lists a user's queued downloads, and sets fields
 * on queue rows directly. calculateAndUpdateFileSize opens its own session and uses plain JDBC to
 * write the summed size of a package's files into a queue row. updateStatusById runs an HQL bulk
 * update without loading the entity. Both of these paths write straight to the database, so
 * UserDownloadQueue objects already loaded in a session keep their old values.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DownloadQueueDao;
import gov.nih.ndar.model.User;
import gov.nih.ndar.model.UserDownloadQueue;
import gov.nih.ndar.util.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.jdbc.Work;

public class DownloadQueueDaoHibernate extends GenericDaoHibernate<UserDownloadQueue, Long> implements
        DownloadQueueDao {

    public DownloadQueueDaoHibernate(Class<UserDownloadQueue> persistentClass) {
        super(persistentClass);
    }

    @Override
    public void saveDownload(UserDownloadQueue download) {
        getHibernateTemplate().saveOrUpdate(download);
    }
    
    @Override
    public void updateStatus(UserDownloadQueue download){
        // Unlike saveOrUpdate, update expects an entity that already has an identifier.
        getHibernateTemplate().update(download);
    }
    
    @Override
    public List<UserDownloadQueue> getAllDownloads(User user){
        // The user must be non-null, since its id is read for the query parameter.
        return getHibernateTemplate().find("from UserDownloadQueue dl where dl.userId.id=?", user.getId());
    }
    
    @Override
    public void calculateAndUpdateFileSize(final Long id)
    {
    	if (id == null){
    		throw new IllegalArgumentException("id == null");
    	}
    	
    	Session session = null;
    	
    	try
    	{
	    	// The session comes straight from the factory rather than through the template, which
	    	// is why the finally block below closes it.
	    	session = this.getHibernateTemplate().getSessionFactory().openSession();
	    	
	    	session.doWork(new Work() {
	            // Swallows the SQLException from close, so a failure to close does not replace an
	            // exception thrown by execute.
	            private void close(Statement statement) {
	                try {
	                    statement.close();
	                } catch (SQLException ex) {
	                   
	                }
	            }
	            @Override
	            public void execute(Connection connection) throws SQLException {
	                PreparedStatement statement = null;
	                try {
	                    // The same id is bound both as package_id and as the queue row id, so the
	                    // queue row's id has to equal the package id. Only files with a positive
	                    // file_size are summed; for example, sizes 100, 0 and 50 give 150. If no
	                    // file qualifies, SUM yields NULL and file_size becomes NULL.
	                    statement = connection.prepareStatement("UPDATE USER_DOWNLOAD_QUEUE SET file_size = (SELECT SUM(file_size) FROM QUERY_PACKAGE_FILE WHERE package_id = ? AND file_size > 0) WHERE id = ?");
	                    
	                    statement.setLong(1, id);
	                    statement.setLong(2, id);
	                    statement.addBatch();
	                    statement.executeBatch();
	                    
	                } finally {
	                    
	                	if(statement != null){
	                		close(statement);
	                	}
	                }
	            }
	    	});
    	}
    	finally
    	{
    		if(session != null){
    			session.close();
    		}
    	}
    }

    @Override
	public void updateStatusById(Long id, Integer status) {
		// Util.toArray supplies the positional parameters in query order, status first and then
		// id.
		getHibernateTemplate().bulkUpdate("UPDATE UserDownloadQueue queue SET queue.status = ? WHERE queue.id = ?", Util.toArray(status, id));
	}

}
