/*
 * Reads and saves ExperimentPlatform records. The list queries cover only rows with status
 * 'Approved'. getAllExperimentPlatforms returns lightweight objects holding just the platform and
 * vendor name of each distinct pair. getPlatform picks one of three exact-match queries depending
 * on which of its names are empty.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExperimentPlatformDao;
import gov.nih.ndar.model.ExperimentPlatform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("experimentPlatformDao")
public class ExperimentPlatformDaoHibernate extends GenericDaoHibernate<ExperimentPlatform,Long> implements ExperimentPlatformDao{
	

	public ExperimentPlatformDaoHibernate(Class<ExperimentPlatform> persistentClass) {
		super(persistentClass);
	}

	public List<ExperimentPlatform> getAllPlatforms(){
		return getHibernateTemplate().
		find("from ExperimentPlatform where status='Approved' order by experimentPlatform");
	}
	
	/**
	 * Returns the distinct vendorName values of approved platforms, sorted alphabetically.
	 */
	public List<String> getExperimentPlatformSupertype(){
		return getHibernateTemplate().
		find("select distinct vendorName from ExperimentPlatform where status='Approved' order by vendorName");
	}
	public List<ExperimentPlatform> getAllExperimentPlatforms(){
		// Each row is an Object[] holding experimentPlatform and then vendorName; a platform
		// listed under two vendors gives two entries.
		List<Object[]> rows = getHibernateTemplate().
		find("select distinct experimentPlatform, vendorName from ExperimentPlatform" +
				" where status='Approved' order by experimentPlatform");
		List<ExperimentPlatform> results = new ArrayList<ExperimentPlatform>();
		Iterator<Object[]> iter = rows.iterator();
		while(iter.hasNext()){
			Object[] row = iter.next();
			// The new objects carry only these two fields, not ids or status.
			ExperimentPlatform platform = new ExperimentPlatform();
			platform.setExperimentPlatform((String)row[0]);
			platform.setVendorName((String)row[1]);
			results.add(platform);
		}
		return results;
	}
	
	/**
	 * The branch order encodes the rules. Both names given means an exact match. An empty
	 * platformName means platformName is null. An empty experimentPlatform alone means both are
	 * null. In each branch, get(0) throws IndexOutOfBoundsException when nothing matches.
	 */
	public ExperimentPlatform getPlatform(String vendorName, String experimentPlatform, String platformName){
		// Every combination of arguments reaches one of the branches, so this default object is
		// always replaced by a query result. A null argument counts as non-empty, because
		// "".equals(null) is false; for example, experimentPlatform "x" with platformName null
		// takes the first branch and binds null.
		ExperimentPlatform platform = new ExperimentPlatform();
		if(!"".equals(experimentPlatform) && !"".equals(platformName))
			platform = (ExperimentPlatform)getHibernateTemplate().
			find("from ExperimentPlatform where vendorName=?"+
					" and experimentPlatform=? and platformName=?",vendorName,experimentPlatform,platformName).get(0);
		else if ("".equals(platformName) && !"".equals(experimentPlatform))
			platform = (ExperimentPlatform)getHibernateTemplate().
			find("from ExperimentPlatform where vendorName=?"+
					" and experimentPlatform=? and platformName is null",vendorName,experimentPlatform).get(0);
		else if ("".equals(experimentPlatform))
			platform = (ExperimentPlatform)getHibernateTemplate().
			find("from ExperimentPlatform where vendorName=?"+
			" and experimentPlatform is null and platformName is null",vendorName).get(0);
		return platform;
	}
	
	public void savePlatform(ExperimentPlatform platform){
		getHibernateTemplate().saveOrUpdate(platform);
	}

}
