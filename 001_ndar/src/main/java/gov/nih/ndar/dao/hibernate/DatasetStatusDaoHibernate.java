/*
 * Looks up a single DatasetStatus by its status name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DatasetStatusDao;
import gov.nih.ndar.model.DatasetStatus;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("datasetStatusDao")
public class DatasetStatusDaoHibernate extends GenericDaoHibernate<DatasetStatus,Long> implements DatasetStatusDao {
	
	public DatasetStatusDaoHibernate(Class<DatasetStatus> persistentClass) {
		super(persistentClass);
	}

	public DatasetStatus findDsStatusByStatusName(String statusName) {
	    // retrieve the dataset status for a given name, if exactly one matches
	    DatasetStatus dss = null;
	    List<DatasetStatus> dssList = getHibernateTemplate().find("from DatasetStatus where dsStatusName=?", statusName);
	    // Returns null both when no status has the name and when two or more share it; for
	    // example, two rows with the same name give null rather than the first row.
	    if (dssList != null && dssList.size() == 1) {
	            dss = dssList.get(0);
	    }
	    return dss;
	}

	

}
