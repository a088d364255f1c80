package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataElement;
import gov.nih.ndar.model.MapElement;
import gov.nih.ndar.model.User;

import java.util.List;
import java.util.Set;

public interface MapElementDao extends gov.nih.ndar.dao.GenericDao<MapElement, Long> {

    List<MapElement> getMapElementListByDataElement(long deId);

    boolean deleteMapElementsByDataElement(long deId);

    List<MapElement> getMapElementListByDataStructure(long dsId);

    boolean deleteMapElementsByDataStructure(long dsId);

    /**
     * Checks for any mapping; the next method narrows the check to one status.
     */
    boolean isElementMapped(long deId);

    boolean isElementMappedToStatus(long deId, String status);

    /**
     * Unlike the overload below, this search is not limited to one structure and returns data
     * elements, not map elements.
     */
    List<DataElement> search(User user, String term, String filter, String status);

    List<MapElement> search(User user, String dsId, String term);

    void deleteAll( Set<MapElement> mapElements );

}
