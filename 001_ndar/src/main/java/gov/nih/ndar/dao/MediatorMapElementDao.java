/*
 * Data access for MediatorMapElement records, addressed by a data structure's String name, for
 * lookup and for bulk removal.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorMapElement;

import java.util.List;

public interface MediatorMapElementDao extends GenericDao<MediatorMapElement, Long> {

    /**
     * Also takes a list of element names, which the single-argument overload below does not.
     */
    List<MediatorMapElement> getMapElementByDataStructure(String structureName, List<String> elementNames);
    List<MediatorMapElement> getMapElementByDataStructure(String structureName);
    void removeMapElementsByDataStructure(String structureName);
}
