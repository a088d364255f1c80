/*
 * Persistence contract for external organization info, looked up by a String org id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExtOrgInfo;

public interface ExtOrgInfoDao extends GenericDao<ExtOrgInfo, Long> {
	
	public ExtOrgInfo getExtOrgInfoByOrgId(String orgId);

}
