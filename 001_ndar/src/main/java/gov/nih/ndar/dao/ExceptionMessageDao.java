/*
 * Contract for exception messages on NdarDao: full listing, a date range given as two Strings, and
 * a Long for the most recent.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExceptionMessage;

import java.util.List;

public interface ExceptionMessageDao extends NdarDao<ExceptionMessage, Long>{
	
	public List<ExceptionMessage> findAllExceptionMessages();
	public List<ExceptionMessage> findExceptionMessagesByDateRange(final String startDate, final String endDate);
	public Long findMostRecentMessage();
}
