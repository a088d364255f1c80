package gov.nih.ndar.dao;

import java.io.Serializable;
import java.util.List;

public interface NdarDao<T,PK extends Serializable> extends GenericDao<T,PK> {
    /**
     * Adds create and batch get by id list to the GenericDao operations.
     */
    void create(T entity);
    /**
     * Get NDAR Objects/Entities by Ids
     */
    List<T> get( List<PK> ids );
}
