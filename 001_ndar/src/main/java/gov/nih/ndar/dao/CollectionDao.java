/*
 * Persistence contract for collections, adding lookup by id, listings of all collections or of
 * those tied to a user id, and save and delete.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Collection;

import java.util.List;

public interface CollectionDao extends GenericDao<Collection, Long> {

    public Collection findCollectionById(long collectionId);
    public List<Collection> findCollectionForMember(long userId);
    public List<Collection> findCollectionForMemberQueryPerm(long userId);
    public List<Collection> findAllCollections();
    public void saveCollection(Collection collection);
    public void deleteCollection(Collection collection);
    /**
     * Returns ids instead of entities for the same user id argument; the QueryPerm method below
     * pairs with its entity form the same way.
     */
    public List<Long> findCollectionIdForMember(long userId);
    public List<Long> findCollectionIdForMemberQueryPerm(long userId);
}
