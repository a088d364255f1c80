/*
 * Data access for QueryMetadata records by Long id; it redeclares getAll and adds an overload
 * filtered by status.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.query.QueryMetadata;

import java.util.List;

public interface QueryMetadataDao extends NdarDao<QueryMetadata, Long> {

    @Override
    List<QueryMetadata> getAll();

    /**
     * Same listing as getAll, filtered by an int status code.
     */
    List<QueryMetadata> getAll(int status);
}
