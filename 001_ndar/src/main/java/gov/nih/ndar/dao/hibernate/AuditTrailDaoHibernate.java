/*
 * Reads AuditTrail entries whose action is exactly ';EXCEPTION' and returns only their trail text,
 * in the order the query yields them.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.AuditTrailDao;
import gov.nih.ndar.model.AuditTrail;

import java.util.ArrayList;
import java.util.List;

public class AuditTrailDaoHibernate extends NdarDaoHibernate<AuditTrail, Long> implements AuditTrailDao{
	
	/**
	 * The no-argument constructor fixes the entity type to AuditTrail.
	 */
	public AuditTrailDaoHibernate() {
		super(AuditTrail.class);
	}
	
	public AuditTrailDaoHibernate(Class<AuditTrail> persistentClass) {
		super(persistentClass);
	}

	@Override
	public List<String> getExceptionTrails() {
		List<String> exceptionMessages = new ArrayList<String>();
		List<?> trails = getHibernateTemplate().find(
				"from AuditTrail where action=';EXCEPTION'");
		// An empty query result gives an empty list, never null.
		for (Object object : trails) {
			AuditTrail entry = (AuditTrail) object;
			exceptionMessages.add(entry.getTrail());
		}
		return exceptionMessages;
	}

}
