/*
 * Persistence contract for the link between users and collections, with finds and deletes keyed by
 * user id, collection id, or both together.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.CollectionMember;

import java.util.List;

public interface CollectionMemberDao extends GenericDao<CollectionMember, Long> {

    public CollectionMember findCollectionMemberByUserCollection(long userId, long collectionId);
    public List<CollectionMember> findCollMemberByCollId(long collectionId);
    public List<CollectionMember> findAdminCollMembersByCollId(long collectionId);
    public void deleteCollectionMemberByCollId(long collectionId);
    public void deleteCollectionMemberByUserCollection(long userId, long collectionId);
    public List<CollectionMember> findCollMemberByUserId(long userId);
    public List<CollectionMember> findCollectionByUser(long userId);
    public List<CollectionMember> findAccessibleCollectionsForUser(long userId);
    /**
     * Lacks the public modifier, which changes nothing because interface methods are implicitly
     * public.
     */
    List<CollectionMember> findDSCollMembersByCollId(long userId);
}
