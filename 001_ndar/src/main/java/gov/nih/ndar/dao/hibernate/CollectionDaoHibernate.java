/*
 * Reads, saves and deletes Collection records through Hibernate. Member lookups go through
 * CollectionMember for plain membership and through CollectionMemberView when query permission is
 * required, each in a form returning whole collections or only ids. Title sorts use upper() so
 * ordering ignores letter case.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CollectionDao;
import gov.nih.ndar.model.Collection;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("collectionDao")
public class CollectionDaoHibernate extends NdarDaoHibernate<Collection, Long> implements CollectionDao {

	public CollectionDaoHibernate(Class<Collection> persistentClass) {
		super(persistentClass);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionDao#findCollectionById(long)
	 */
	@Override
	public Collection findCollectionById(long collId) {
		// Returns null rather than throwing when no collection has this id.
		List<Collection> results = getHibernateTemplate().find("from Collection where id=?", collId);
		return results.isEmpty() ? null : results.get(0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionDao#findCollectionForMember(long)
	 */
	@Override
	public List<Collection> findCollectionForMember(long userId) {
		// The inner select on User by id passes the same id through; the user id binds to the
		// single ? marker, and results sort by upper-cased title.
		return getHibernateTemplate().find(
				"from Collection coll where coll.id in (select cm.collectionId.id from CollectionMember cm where cm.user.id in (select user.id from User user where user.id="
						+ "?" + "))" + " order by upper(coll.title)", userId);
	}

	@Override
	public List<Collection> findCollectionForMemberQueryPerm(long userId) {
		// Only memberships whose view row has queryPermission '1' count; the user id is quoted
		// into the query and the result has no defined order.
		return getHibernateTemplate().find(
				"from Collection coll where coll.id in (select cl.collectionId.id from CollectionMemberView cl where cl.user.id='"
						+ userId + "' and cl.queryPermission='1' )");
	}

	@Override
	public List<Collection> findAllCollections() {
		return getHibernateTemplate().find("from Collection order by upper(title)");
	}

	@Override
	public void saveCollection(Collection collection) {
		// Both branches make the same saveOrUpdate call, which inserts or updates depending on
		// whether the id is set.
		if (collection.getId() != null) {
			getHibernateTemplate().saveOrUpdate(collection);
		} else {
			getHibernateTemplate().saveOrUpdate(collection);
		}
	}

	@Override
	public void deleteCollection(Collection collection) {
		getHibernateTemplate().delete(collection);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionDao#findCollectionIdForMember(long)
	 */
	@Override
	public List<Long> findCollectionIdForMember(long userId) {
		// Same membership filter and order as findCollectionForMember, selecting only the ids.
		return getHibernateTemplate().find(
				"select id from Collection coll where coll.id in (select cm.collectionId.id from CollectionMember cm where cm.user.id in (select user.id from User user where user.id="
						+ "?" + "))" + " order by upper(coll.title)", userId);
	}

	@Override
	public List<Long> findCollectionIdForMemberQueryPerm(long userId) {
		// Same permission filter as findCollectionForMemberQueryPerm, selecting only coll.id.
		return getHibernateTemplate().find(
				"select coll.id from Collection coll where coll.id in (select cl.collectionId.id from CollectionMemberView cl where cl.user.id='"
						+ userId + "' and cl.queryPermission='1' )");
	}

}
