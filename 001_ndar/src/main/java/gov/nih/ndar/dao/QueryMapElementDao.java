/*
 * Data access for QueryMapElement records, adding one list lookup that takes a long id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.QueryMapElement;

import java.util.List;

public interface QueryMapElementDao extends GenericDao<QueryMapElement, Long> {

    public List<QueryMapElement> getQueryElementListByDataStructure(long deId);

}
