package gov.nih.ndar.dao;

import gov.nih.ndar.model.MediatorTranslation;

import java.util.List;

public interface MediatorTranslationDao extends GenericDao<MediatorTranslation, Long> {

    List<MediatorTranslation> getTranslationByMapElement( Long mapElementId );
    /**
     * Deletion is scoped by table name and source id together, and returns an int.
     */
    int deleteAll( String tableName, Long sourceId );
}
