package gov.nih.ndar.dao;

import gov.nih.ndar.model.AuditTrail;

import java.util.List;

/**
 * Extends NdarDao rather than GenericDao, unlike most DAOs here.
 */
public interface AuditTrailDao extends NdarDao<AuditTrail, Long>{
	
	//Function returns a list of data from the most recent, long-running submissions.
	public List<String> getExceptionTrails();

}
