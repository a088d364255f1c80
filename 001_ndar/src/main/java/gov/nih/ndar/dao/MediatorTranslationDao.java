package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorTranslation;

import java.util.List;

public interface MediatorTranslationDao extends GenericDao<MediatorTranslation, Long> {

    List<MediatorTranslation> getTranslationByMapElement( Long mapElement );
    /**
     * Deletion is scoped by data structure name and map element id together, and returns an int.
     */
    int deleteAll( String dataStructure, Long mapElement );
}
