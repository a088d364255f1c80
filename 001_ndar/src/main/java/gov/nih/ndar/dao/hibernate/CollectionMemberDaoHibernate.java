/*
 * Reads and deletes CollectionMember rows, the links that give a user admin, submission or query
 * permission on a collection. Single-member lookups return the first match or null, and the
 * deletes run the matching finder and remove what it found. findCollMemberByUserId reads
 * CollectionMemberView rows instead and copies their fields into new CollectionMember objects. Two
 * further queries split a user's memberships by whether the user created the collection.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CollectionMemberDao;
import gov.nih.ndar.model.CollectionMember;
import gov.nih.ndar.model.CollectionMemberView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Repository;

@Repository("collectionMemberDao")
public class CollectionMemberDaoHibernate extends GenericDaoHibernate<CollectionMember, Long> implements CollectionMemberDao {
	/**
	 * Shared class logger, used only to note calls to findCollMemberByUserId.
	 */
	private static Log log = LogFactory.getLog(CollectionMemberDaoHibernate.class);
	public CollectionMemberDaoHibernate(Class<CollectionMember> persistentClass) {
		super(persistentClass);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.dao.CollectionMemberDao#findCollectionMemberByUserCollection(long, long)
	 */
	@Override
	public CollectionMember findCollectionMemberByUserCollection(long userId, long collectionId) {
		// Both ids are written into the HQL; the first matching row is returned, or null if none.
		List<CollectionMember> results = getHibernateTemplate().find(
				"from CollectionMember cm where cm.user.id='" + userId + "' " + "and cm.collectionId.id="
						+ collectionId );
		return results.isEmpty() ? null : results.get(0);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionMemberDao#findCollMemberByCollId(long)
	 */
	@Override
	public List<CollectionMember> findCollMemberByCollId(long collId) {
		return getHibernateTemplate().find("from CollectionMember where collectionId.id=?", collId);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionMemberDao#findAdminCollMembersByCollId(long)
	 */
	@Override
	public List<CollectionMember> findAdminCollMembersByCollId(long collId) {
		// ADMIN_PERMISSION is named as in the query text, with '1' marking an admin member.
		return getHibernateTemplate().find("from CollectionMember where collectionId.id=? and ADMIN_PERMISSION='1'", collId);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionMemberDao#findDSCollMembersByCollId(long)
	 */
	@Override
	public List<CollectionMember> findDSCollMembersByCollId(long userId) {
		// Filters by user id, not collection id: returns the user's memberships with submission or
		// admin permission set to '1'.
		return getHibernateTemplate().find("from CollectionMember where user.id=? and (SUBMISSION_PERMISSION='1' or ADMIN_PERMISSION='1')", userId);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionMemberDao#deleteCollectionMemberByCollId(long)
	 */
	@Override
	public void deleteCollectionMemberByCollId(long collId) {
		// Loads all members of the collection and removes each; a collection with no members
		// deletes nothing.
		getHibernateTemplate().deleteAll(findCollMemberByCollId(collId));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.dao.CollectionMemberDao#deleteCollectionMemberByUserCollection(long, long)
	 */
	@Override
	public void deleteCollectionMemberByUserCollection(long userId, long collId) {
		// Looks up the single membership first and then deletes that entity.
		getHibernateTemplate().delete(findCollectionMemberByUserCollection(userId, collId));
	}
	
	@Override
	public List<CollectionMember> findCollMemberByUserId(long userId) {
		log.info("----method called");
		// Reads from the view, ordered by collection title, with the user id quoted into the
		// query.
		List<CollectionMemberView> views = getHibernateTemplate().find("select cl from CollectionMemberView cl where cl.user.id='"
                        + userId + "' order by cl.collectionId.title");
		
		List<CollectionMember> members = new ArrayList<CollectionMember>();
		
		for(CollectionMemberView memberView: views){
			// Copies permission, collection and audit fields into a new object; no id or user is
			// set on the copy, and the list keeps the view's title order.
			CollectionMember newMember = new CollectionMember();
			newMember.setAdminPermission(memberView.getAdminPermission());
			newMember.setCollectionId(memberView.getCollectionId());
			newMember.setCreatedBy(memberView.getCreatedBy());
			newMember.setCreatedDate(memberView.getCreatedDate());
			newMember.setModifiedBy(memberView.getModifiedBy());
			newMember.setModifiedDate(memberView.getModifiedDate());
			newMember.setQueryPermission(memberView.isQueryPermission());
			newMember.setSubmissionPermission(memberView.isSubmissionPermission());
			members.add(newMember);
		}
		return members;
	}

	/* (non-Javadoc)
	 * @see gov.nih.ndar.dao.CollectionMemberDao#findCollectionByUser(long)
	 */
	@Override
	public List<CollectionMember> findCollectionByUser(long userId) {
		// Memberships of the user in collections that same user created, ordered by collection
		// title.
		return getHibernateTemplate()
				.find("from CollectionMember coll where coll.collectionId.createdBy.id='"+userId+"' and coll.user.id='"+userId+"' order by coll.collectionId.title");
	}

	@Override
	public List<CollectionMember> findAccessibleCollectionsForUser(long userId) {
		// The complement: the user's memberships in collections created by anyone else, with no
		// ordering.
		return getHibernateTemplate()
				.find("from CollectionMember coll where coll.collectionId.createdBy.id!='"+userId+"' and coll.user.id='"+userId+"'");
	}
}
