/*
 * Reads and writes Dataset entities through the HibernateTemplate inherited from
 * GenericDaoHibernate, with each method issuing one HQL query or one save call. Single-row lookups
 * take the first element of the result list and return null when it is empty. List lookups return
 * whatever the query yields, possibly an empty list. Several queries reach Dataset through related
 * entities such as StudySubject, Cohort, GuidDataset, DatasetDataStructure and DatasetPermission.
 * The fetch-join queries load the named associations together with each dataset row.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DatasetDao;
import gov.nih.ndar.model.Dataset;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring bean named datasetDao; the constructor passes the entity class on to
 * GenericDaoHibernate.
 */
@Repository("datasetDao")
public class DatasetDaoHibernate extends GenericDaoHibernate<Dataset,Long> implements DatasetDao{
	
	public DatasetDaoHibernate(Class<Dataset> persistentClass) {
		super(persistentClass);
	}
	
	/**
	 * Looks the dataset up by id through HQL and returns null when no row matches, the same result
	 * findDatasetById gives.
	 */
	public Dataset get(Long id) {
		List<Dataset> results = getHibernateTemplate().find("from Dataset where id=?",id);
        if (results.isEmpty()) {
            return null;
        } else {
        	return results.get(0);
        }

	}
	
	
	
	@Override
    public List<Dataset> findDatasetsByCollectionId(long collectionId){
        
		return getHibernateTemplate().find("from Dataset ds where ds.collection.id=?", collectionId);
    }
	
	/**
	 * find datasets by status
	 * 
	 */
	@Override
	public List<Dataset> findDatasetsByStatus(String dsStatus){
		// The status is matched by the name on the related dsStatus entity, not by its id.
		return getHibernateTemplate().find("from Dataset ds where ds.dsStatus.dsStatusName=?", dsStatus);	
		}
    
    public Dataset findDatasetById(long datasetId) {
        
        List<Dataset> results = getHibernateTemplate().find("from Dataset where id=?", datasetId);
        
        return results.isEmpty() ? null : results.get(0);
        
    }
    
    /**
     * Loads one dataset with its submission, status, PI user, DAC user and submitting user fetched
     * in the same query. Left outer joins keep the dataset even when any of these is null, and
     * null is returned when no dataset has the id.
     */
    public Dataset findDatasetForApproval(long datasetId) {
    	List<Dataset> results = getHibernateTemplate().find("from Dataset ds left outer join fetch ds.submission submission " +
    			"left outer join fetch ds.dsStatus dsstatus "+
    			"left outer join fetch ds.ndarUserPi nuserpi "+
    			"left outer join fetch ds.ndarUserDac nuserdac "+
    			"left outer join fetch ds.submission.ndarUserSubmittedBy nusersubmittedBy "+
    			"where ds.id=?", datasetId);
    	return results.isEmpty() ? null : results.get(0);
    }
	
	
	/**
	 * Gets all Dataset objects connected with a particular collection
	 */
	public List<Dataset> getDatasetForSubmissionList(long collectionId){
		
		// The status join is an inner fetch join, so datasets without a dsStatus are left out,
		// while submission and data type are optional; results are ordered by dataset id.
		return getHibernateTemplate().find(
			"from Dataset ds left outer join fetch ds.submission submission join fetch ds.dsStatus dsstatus " +
			"left outer join fetch ds.ndarDataType ndardatatype where ds.collection.id=?" + "order by ds.id", collectionId);
	}
	
	public void saveDataset(Dataset dataset){
		getHibernateTemplate().saveOrUpdate(dataset);
        	
	}
	
	@Override
	public List<Dataset> getAll(){
		// The condition 1=1 matches every row, so all datasets are returned.
		return getHibernateTemplate().find("from Dataset where 1=1");
	}
	
	public List<Dataset> getDatasetsForStudy(long studyId){
		// Selects datasets that have at least one StudySubject row with included equal to '1'
		// whose cohort belongs to the study; the studyId is written into the query as a quoted
		// literal.
		return getHibernateTemplate().find("from Dataset ds where ds.id in " +
				"(select distinct datasetId from StudySubject where " +
				"included=\'1\'" +
				" and cohortId in(select id from Cohort where studyId=\'"+
				studyId+"\'))");
	}
	
	/**
	 * Returns the number of subjects that are included in the Dataset within a
	 * collection
	 */
	public int getSubjectsForDatasetCollection(long datasetId){
		// The count is the size of the fetched list of distinct subjectId values from the
		// dataset's GuidDataset rows, so every distinct id is loaded to count it.
		return getHibernateTemplate().find("select distinct subjectId from GuidDataset where dataset.id='"+datasetId+"'").size();
	}
	
	/**
	 * Returns the number of subjects that are included in a Dataset within a
	 * study 
	 */
	public int getSubjectsForDatasetStudy(long studyId,long datasetId){
		
		// Counts StudySubject rows, not distinct subjects, for the dataset across every cohort of
		// the study, using the size of the loaded list.
		return getHibernateTemplate().find("from StudySubject where cohortId in " +
				"(select id from Cohort where studyId='"+studyId+
				"') and datasetId='"+datasetId+"'").size();
	}
	
	public List<Dataset> getDatasetsByStudyForCollection(long collId, long studyId){
		// Datasets in the collection that have any StudySubject in a cohort belonging to the
		// study.
		return getHibernateTemplate().find("from Dataset where collection.id='"+collId+
				"' and id in(select datasetId from StudySubject where cohortId in" +
				" (select c.id from Cohort c where c.studyId='"+studyId+"'))");
		
	}
	
	public List<Dataset> findDatasetsByShortname(String shortname){
		// Datasets linked through a DatasetDataStructure row to a data structure whose shortName
		// equals the argument.
		return getHibernateTemplate().find("from Dataset as dset where dset.id in " +
				"(select dds.datasetId from DatasetDataStructure as dds, DataStructure as dstructure" +
				" where dds.dataStructure.id = dstructure.id " +
				"and dstructure.shortName = ?)",shortname);
	}
	
	/**
	 * Returns a list of IDs for datasets currently in the system.
	 */
	@Override
	public List<Long> getAllDatasetIds() {
	    List<Long> allIds = getHibernateTemplate().find("select id from Dataset");
	    return allIds;
	}
	
        @Override
        public List<Dataset> getAllFromList(List<Long> datasetIds) {
            // Builds a comma-separated id list, e.g. [3, 7, 12] becomes "3,7,12". An empty
            // datasetIds gives an empty result without a query, and a null element throws
            // NullPointerException.
            String ids = "";
            for (Long id : datasetIds) {
                if (ids.length() == 0) {
                    ids = id.toString();
                } else {
                    ids+=","+id.toString();
                }
            }
            if (ids.length() == 0) {
                return new ArrayList<Dataset>();
            }
	    return getHibernateTemplate().find("from Dataset where id in ("+ids+")");
        }
        
        @Override
        public List<Long> getDatasetsForUser(Long userId) {
            // Returns only the ids of datasets for which the user has a DatasetPermission row, not
            // the entities.
            return getHibernateTemplate().find("select id from Dataset where id in " +
                    "(select datasetId from DatasetPermission where user.id = ?)",userId);
        }
        @Override
        public List<Dataset> getDatasetsBySiteId(Long siteId){
        	// siteId is an association here, so the filter compares its id.
        	return getHibernateTemplate().find("from Dataset where siteId.id = ?", siteId);
        }
        
        @Override
        public List<Dataset> getDatasetBySubmission(Long submissionId){
        	return getHibernateTemplate().find("from Dataset where submission.id = ?", submissionId);
        }
        
}
