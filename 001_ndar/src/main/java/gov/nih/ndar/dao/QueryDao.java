/*
 * Data access for Query entities, using only the inherited NdarDao operations with Long keys.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Query;

public interface QueryDao extends NdarDao<Query, Long> {
}
