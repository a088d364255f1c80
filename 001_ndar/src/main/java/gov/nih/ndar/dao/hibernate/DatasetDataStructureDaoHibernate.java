/*
 * Manages the DatasetDataStructure link rows that tie a dataset to a data structure, and answers
 * which structures a dataset, or a user's permitted datasets, use. The lookups by dataset or
 * structure id return link rows, and deletion is built on the lookup by dataset. The two access
 * queries join the links against the DatasetPermission rows of one user.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DatasetDataStructureDao;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DatasetDataStructure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.stereotype.Repository;

@Repository("datasetDataStructureDao")
public class DatasetDataStructureDaoHibernate extends GenericDaoHibernate<DatasetDataStructure,Long> implements DatasetDataStructureDao{
	public DatasetDataStructureDaoHibernate(Class<DatasetDataStructure> persistentClass) {
		super(persistentClass);
	}
	
	@Override
	public void saveDatasetDataStructure(DatasetDataStructure dds){
		getHibernateTemplate().saveOrUpdate(dds);
	}
	
	@Override
	public List<DatasetDataStructure> getByDatasetId(Long id){
		return getHibernateTemplate().find("from DatasetDataStructure where DATASET_ID=?", id);
		
	}
	
	@Override
	public List<DatasetDataStructure> getByDataStructureId(Long id){
		return getHibernateTemplate().find("from DatasetDataStructure where DATA_STRUCTURE_ID=?", id);
		
	}
	
	@Override
	public void deleteDatasetDataStructure(long datasetId) {
		// Loads the links first and deletes them one by one; a dataset with no links leaves
		// nothing to delete.
		List<DatasetDataStructure> links = getByDatasetId(datasetId);
		for(DatasetDataStructure link : links) {
			getHibernateTemplate().delete(link);
		}
	}
	
	@Override
	public List<DataStructure> getDistinctAccessibleDataStructures(long userId) {
		// Returns the data structures on any dataset the user holds a DatasetPermission for;
		// distinct keeps a structure shared by several datasets to a single entry.
		String queryString = "select distinct dstruct from DatasetDataStructure dds, DatasetPermission perm " +
			"join dds.dataStructure as dstruct " +
			"where dds.datasetId like perm.datasetId " +
			"and perm.user.id = '"+userId+"' " +
			"and perm.datasetId = dds.datasetId";
		
		return getHibernateTemplate().find(queryString);
	}
	
	@Override
	public List<DatasetDataStructure> getAccessibleDataStructures(long userId) {
		// Uses the same join as the method above but returns the link rows themselves, one for
		// each matched dataset and structure pair.
		String queryString = "select dds from DatasetDataStructure dds, DatasetPermission perm " +
			"join dds.dataStructure as dstruct " +
			"where dds.datasetId like perm.datasetId " +
			"and perm.user.id = '"+userId+"' " +
			"and perm.datasetId = dds.datasetId";
		
		return getHibernateTemplate().find(queryString);
	}
	
	@Override
	public Set<DataStructure> getStructuresByDataset(long datasetId) {
		List structures = getHibernateTemplate().find("from DataStructure ds where ds.id in " +
				"(select dds.dataStructure from DatasetDataStructure dds where dds.datasetId = ?)",datasetId);
		// The HashSet drops duplicates according to DataStructure's equals and hashCode.
		return new HashSet<DataStructure>(structures);
	}
}
