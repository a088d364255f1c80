/*
 * Persistence contract for GuidSta records, looked up by a String reference number.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.GuidSta;

public interface GuidStaDao extends GenericDao<GuidSta, Long> {

	public GuidSta getGuidStaByRefNum(String referenceNum);
}
