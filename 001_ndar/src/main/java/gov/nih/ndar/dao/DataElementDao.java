/*
 * Persistence contract for data elements, adding lookup by name and a byte count over a list of
 * names.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataElement;

import java.util.List;

public interface DataElementDao extends GenericDao<DataElement, Long> {

	public DataElement getDataElementByName(String name);
	public long byteCount(List<String> nameList);

}
