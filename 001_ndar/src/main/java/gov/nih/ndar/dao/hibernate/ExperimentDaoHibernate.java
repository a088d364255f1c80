/*
 * Reads and saves Experiment records, which are tied to a collection through the collectionId
 * association. The collection lists are ordered by id, while the per-user query orders by name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExperimentDao;
import gov.nih.ndar.model.Experiment;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("experimentDao")
public class ExperimentDaoHibernate extends GenericDaoHibernate<Experiment,Long> implements ExperimentDao{
	

	public ExperimentDaoHibernate(Class<Experiment> persistentClass) {
		super(persistentClass);
	}

    @Override
    public List<Experiment> findApprovedExperimentsByCollectionId(long collectionId){

        // Only experiments with status Approved or Locked are included; every other status is left
        // out.
        return getHibernateTemplate().find("from Experiment where collectionId.id=? and status in ('Approved', 'Locked') order by id", collectionId);
    }

    @Override
    public List<Experiment> findAllExperimentsByCollectionId(long collectionId){

        return getHibernateTemplate().find("from Experiment where collectionId.id=? order by id", collectionId);
    }

    @Override
    public Experiment findExperimentById(long id) {
        List<Experiment> results = getHibernateTemplate().find("from Experiment where id=?", id);
        // Returns null when no experiment has the id.
        return results.isEmpty() ? null : results.get(0);
    }

	@Override
	public void saveExperiment(Experiment experiment) {
		getHibernateTemplate().saveOrUpdate(experiment);
	}
	
	public List<Experiment> findExperimentsByCollectionAndUser(long collectionId, long userId){
		// createdBy is compared with the user id, and only Approved experiments match here, so
		// Locked ones are excluded, unlike in findApprovedExperimentsByCollectionId.
		return getHibernateTemplate().
		find("from Experiment where collectionId.id='"+collectionId+"' and createdBy='"+userId+"' and status='Approved' order by name");
	}
	
}
