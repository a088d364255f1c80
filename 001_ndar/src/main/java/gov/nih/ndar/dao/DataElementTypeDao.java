/*
 * Persistence contract for data element types, adding lookup by name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataElementType;

public interface DataElementTypeDao extends GenericDao<DataElementType, Long> {
	
	public DataElementType getByName(String name);
}
