/*
 * Queries DatafileEndpointInfo records in three ways: by id, by title, and as the titles of
 * endpoints flagged as federated. Each method returns a list, which may be empty, and never a
 * single entity.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.DatafileEndpointInfoDao;
import gov.nih.ndar.model.DatafileEndpointInfo;

import java.util.List;

public class DatafileEndpointInfoDaoHibernate extends GenericDaoHibernate<DatafileEndpointInfo, Long> implements DatafileEndpointInfoDao {

	public DatafileEndpointInfoDaoHibernate() {
		super(DatafileEndpointInfo.class);
	}
	
	public DatafileEndpointInfoDaoHibernate(
			Class<DatafileEndpointInfo> persistentClass) {
		super(persistentClass);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DatafileEndpointInfo> getDatafileEndpointInfoById(long id) {
		// Returns a list even though it filters on id, so callers take the first element
		// themselves and must handle an empty result.
		return getHibernateTemplate().find("from DatafileEndpointInfo de where de.id='"+ id +"'");
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public List<DatafileEndpointInfo> getDataFileEndpointInfoByName(String name) {
		// Matches the title by plain equality, with no case folding.
		return getHibernateTemplate().find("from DatafileEndpointInfo de where de.title=?", name);
	}

	/**
	 * Return a list of titles for federated endpoints.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getFederatedEndpointTitles()
	{
		// Selects only the title column, so the list holds strings rather than entities, one for
		// each row whose isFederated equals 1.
		return getHibernateTemplate().find("select title from DatafileEndpointInfo de where de.isFederated = 1");
	}

}
