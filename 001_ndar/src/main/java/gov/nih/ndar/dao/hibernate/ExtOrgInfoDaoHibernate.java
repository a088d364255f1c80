/*
 * Looks up ExtOrgInfo rows by external organization id, returning the first match, or null when
 * there is none.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExtOrgInfoDao;
import gov.nih.ndar.model.ExtOrgInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.ExtOrgInfoDao
 */

@Repository("extOrgInfoDao")
public class ExtOrgInfoDaoHibernate extends GenericDaoHibernate<ExtOrgInfo, Long> implements ExtOrgInfoDao{
	
	public ExtOrgInfoDaoHibernate(Class<ExtOrgInfo> persistentClass) {
    	super(persistentClass);
    }
	
	@Override
	public ExtOrgInfo getExtOrgInfoByOrgId(String extOrgId) {
		List<ExtOrgInfo> result = getHibernateTemplate().find("from ExtOrgInfo where extOrgId=?", extOrgId);
		// If several rows share the id, only the first one returned is used, and the query has no
		// order by.
		return result.isEmpty() ? null : result.get(0);
	}

}
