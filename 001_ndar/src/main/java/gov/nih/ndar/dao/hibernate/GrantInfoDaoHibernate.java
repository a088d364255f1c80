/*
 * Finds, saves and deletes GrantInfo rows linked to either a collection or a study. Lookups by
 * project name return the first match, or null. The delete methods use those lookups to find the
 * stored row before removing it.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.GrantInfoDao;
import gov.nih.ndar.model.GrantInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.GrantInfoDao
 */

@Repository("grantInfoDao")
public class GrantInfoDaoHibernate extends GenericDaoHibernate<GrantInfo, Long> implements GrantInfoDao{

	public GrantInfoDaoHibernate(Class<GrantInfo> persistentClass) {
    	super(persistentClass);
    }

	@Override
	public List<GrantInfo> findCollectionGrantInfoByCollectionId(long collectionId){
		// The primitive id is boxed to a Long to bind the single parameter.
		return getHibernateTemplate().find("from GrantInfo where collection.id=?", Long.valueOf(collectionId));
	}
	
	@Override
	public List<GrantInfo> findStudyGrantInfoByStudyId(long studyId){
		return getHibernateTemplate().find("from GrantInfo where study.id=?", Long.valueOf(studyId));
	}
	
	@Override
	public GrantInfo findGrantInfoByNumberAndColl(String number, Long collectionId) {
		// The collection id is written into the query text, and only the project name is bound as
		// a parameter. For collectionId 42, the condition reads collection.id='42'.
		List<GrantInfo> results = getHibernateTemplate().find("from GrantInfo where collection.id='" + collectionId + "' and projectName=?", number);
		return results.isEmpty() ? null : results.get(0);
	}

	@Override
	public GrantInfo findGrantInfoByNumberAndStudy(String number, Long studyId) {
		List<GrantInfo> results = getHibernateTemplate().find("from GrantInfo where study.id='" + studyId + "' and projectName=?", number);
		return results.isEmpty() ? null : results.get(0);
	}
	
	@Override
	public void deleteFromCollection(GrantInfo grant){
		// Deletes the stored grant found by the argument's project name and collection id, not the
		// argument object itself. getCollection() must be non-null, and when there are duplicates
		// only the first match is deleted.
		GrantInfo grantToDelete = findGrantInfoByNumberAndColl(grant.getProjectName(), grant.getCollection().getId());
		getHibernateTemplate().delete(grantToDelete);
	}
	
	@Override
	public void deleteFromStudy(GrantInfo grant){
		// Works the same way as deleteFromCollection, keyed by study: getStudy() must be non-null.
		GrantInfo grantToDelete = findGrantInfoByNumberAndStudy(grant.getProjectName(), grant.getStudy().getId());
		getHibernateTemplate().delete(grantToDelete);
	}
	
	@Override
	public void saveGrantInfo(GrantInfo grant){
		getHibernateTemplate().saveOrUpdate(grant);
	}
}
