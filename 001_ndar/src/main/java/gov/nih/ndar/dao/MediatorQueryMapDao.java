/*
 * Data access for MediatorQueryMap entries. Both the lookup and the removal take a String name,
 * and the lookup returns a list.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorQueryMap;

import java.util.List;

public interface MediatorQueryMapDao extends GenericDao<MediatorQueryMap, Long> {

    List<MediatorQueryMap> getQueryMapById(String name);
    void removeQueryMap( String name );
}
