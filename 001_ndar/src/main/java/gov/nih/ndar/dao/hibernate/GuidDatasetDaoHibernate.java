/*
 * Handles GuidDataset rows keyed by dataset id and subject id. Two further queries join
 * GuidDatasetTemp with DatasetPermission to find what a given user may see for a subject. Lookups
 * return the first match or null, and deletion removes every row of one dataset. The permission
 * queries match subject rows to permissions by dataset and user id.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.GuidDatasetDao;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.GuidDataset;
import gov.nih.ndar.model.GuidDatasetTemp;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("guidDatasetDao")
public class GuidDatasetDaoHibernate extends GenericDaoHibernate<GuidDataset, Long> implements
		GuidDatasetDao {



	public GuidDatasetDaoHibernate(Class<GuidDataset> persistentClass) {
        super(persistentClass);
    }
	/**
	 * Fixes the persistent class to GuidDataset for callers that pass none.
	 */
	public GuidDatasetDaoHibernate() {
        super(GuidDataset.class);
    }
	
	@Override
	public GuidDataset get(long datasetId, String subjectId) {
		// subjectId is bound to a like test, so any % or _ in it act as wildcards. Without them,
		// it matches exactly.
		List<GuidDataset> results = getHibernateTemplate().find("from GuidDataset where subjectId like ? and dataset.id="+datasetId, subjectId);
		return results.isEmpty() ? null : results.get(0);
	}
	
	@Override
	public void deleteGuidDataset(long datasetId) {
		// Loads every row of the dataset and deletes each one in turn. An empty result deletes
		// nothing.
		List<GuidDataset> guids = getHibernateTemplate().find("from GuidDataset where dataset.id="+datasetId);
		for (GuidDataset guid : guids)
			getHibernateTemplate().delete(guid);
	}
	
	@Override
	public List<DataStructure> getAccessibleDatasetsBySubjectKey(String subjectKey, long userId) {

		// Returns the unique list of data structures the user has permissions for
		// which contain the particular guid or subjectKey.
		final String queryString = new StringBuilder().append("select distinct dstruct from GuidDatasetTemp gds, DatasetPermission perm join gds.dataStructure as dstruct where gds.subjectId like ?")
            .append(" and perm.user.id = '").append(userId)
            .append("' and perm.datasetId = gds.dataset")
            .toString();
		// The like test lets the subject key act as a pattern, and distinct keeps each structure
		// once even when several rows or permissions reach it.
		List<DataStructure> datastructures = getHibernateTemplate().find(queryString, subjectKey);
		return datastructures;
	}
	
	@Override
	public List<GuidDatasetTemp> getAccessibleObjects(String subjectKey, long userId) {
		final String queryString =
            new StringBuilder().append("select gds from GuidDatasetTemp gds, DatasetPermission perm where gds.subjectId = ?")
            .append(" and perm.user.id = '").append(userId)
            .append("' and perm.datasetId = gds.dataset")
            .toString();
		// Uses exact equality on subjectId and no distinct, so a row is returned once for each
		// matching permission row.
		return getHibernateTemplate().find(queryString, subjectKey);
	}
}
