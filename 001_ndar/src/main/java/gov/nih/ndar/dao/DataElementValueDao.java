/*
 * Persistence contract for data element values; it adds nothing to the inherited generic
 * operations.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataElementValue;

public interface DataElementValueDao extends GenericDao<DataElementValue, Long> {
}
