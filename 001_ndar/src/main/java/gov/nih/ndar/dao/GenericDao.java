package gov.nih.ndar.dao;

import java.io.Serializable;
import java.util.List;

/**
 * The operations every DAO offers on its entity type: load by id, load all, save and remove by id.
 */
public interface GenericDao<T, PK extends Serializable> {

    List<T> getAll();

    /**
     * Returns null when no row has this id.
     */
    T get(PK id);

    /**
     * Inserts or updates the object; a new object gets its generated id.
     */
    T save(T object);

    void remove(PK id);
}
