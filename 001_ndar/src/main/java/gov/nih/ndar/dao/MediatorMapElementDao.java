package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorMapElement;

import java.util.List;

public interface MediatorMapElementDao extends GenericDao<MediatorMapElement, Long> {

    /**
     * Narrows the structure's map elements to the named elements; the overload below returns all
     * of them.
     */
    List<MediatorMapElement> getMapElementByDataStructure(String ds, List<String> elements);
    List<MediatorMapElement> getMapElementByDataStructure(String ds);
    void removeMapElementsByDataStructure(String ds);
}
