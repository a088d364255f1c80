/*
 * Reads and saves AnalysisSoftware entries through Hibernate. The list queries return only rows
 * with status Approved, sorted by name, while the vendor-and-name lookup ignores status and yields
 * the first match or null.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.AnalysisSoftwareDao;
import gov.nih.ndar.model.AnalysisSoftware;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("analysisSoftwareDao")
public class AnalysisSoftwareDaoHibernate extends GenericDaoHibernate<AnalysisSoftware, Long> implements AnalysisSoftwareDao {

	public AnalysisSoftwareDaoHibernate(Class<AnalysisSoftware> persistentClass) {
		super(persistentClass);
	}

	@Override
	public List<AnalysisSoftware> getAllAnalysisSoftware() {
		// Only Approved rows, ordered by the analysisSoftware name.
		return getHibernateTemplate()
				.find("from AnalysisSoftware where status='Approved' order by analysisSoftware");
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<String> getVendorNames() {
		// distinct collapses a vendor with several approved products into one name.
		return getHibernateTemplate()
				.find("select distinct vendorName from AnalysisSoftware where status='Approved' order by vendorName");
	}
	
	@Override
	public AnalysisSoftware getAnalysisSoftware(String vendorName, String softwareName) {
		List<?> software;
		// A null or empty software name matches rows whose analysisSoftware is null. In both
		// branches the result is null when nothing matches. Status is not filtered here.
		if(softwareName != null && !"".equals(softwareName)){
			software = getHibernateTemplate()
					.find("from AnalysisSoftware where vendorName=? and analysisSoftware=?", new Object[] { vendorName, softwareName });
		}else{
			software = getHibernateTemplate()
					.find("from AnalysisSoftware where vendorName=? and analysisSoftware is null", vendorName);
		}
		// When several rows match, the first one the query returns is used.
		return software.isEmpty() ? null : (AnalysisSoftware) software.get(0);
	}
	
	@Override
	public void saveSoftware(AnalysisSoftware software){
		// saveOrUpdate inserts when the entity has no identifier yet and updates otherwise.
		getHibernateTemplate().saveOrUpdate(software);
	}
}
