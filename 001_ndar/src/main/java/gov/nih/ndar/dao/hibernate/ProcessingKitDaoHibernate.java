/*
 * Reads and saves processing kit records through the inherited Hibernate template, and every list
 * query keeps only rows whose status is 'Approved'. The distinct-name queries return projection
 * rows as Object arrays. Each row is copied into a new, unsaved ProcessingKit that holds only the
 * selected names, so callers get option lists rather than stored entities.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ProcessingKitDao;
import gov.nih.ndar.model.ProcessingKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("processingKitDao")
public class ProcessingKitDaoHibernate extends GenericDaoHibernate<ProcessingKit, Long> implements ProcessingKitDao {

    public ProcessingKitDaoHibernate(Class<ProcessingKit> type) {
        super(type);
    }
    
    @Override
    @SuppressWarnings("unchecked")
	public List<ProcessingKit> getProcessingKits() {

		return getHibernateTemplate().find("from ProcessingKit where status='Approved' order by protocolKit");
	}

    @Override
    @SuppressWarnings("unchecked")
	public List<ProcessingKit> getVendorNames() {

    	log.info("----in this method");
		// Row positions follow the select list: index 0 is vendor, 1 technology and 2 molecule,
		// and the setters below must keep that mapping.
		List<Object[]> rows = getHibernateTemplate().find("select distinct vendorName, technologyName, moleculeName from ProcessingKit where status='Approved' order by vendorName");
		
		List<ProcessingKit> results = new ArrayList<ProcessingKit>();
		ProcessingKit kit;
		Iterator<Object[]> iter = rows.iterator();
		
		while(iter.hasNext()){
			Object[] row = iter.next();
			kit = new ProcessingKit();
			kit.setTechnologyName((String)(row[1]));
			kit.setMoleculeName((String)(row[2]));
			kit.setVendorName((String)(row[0]));
			
			results.add(kit);
		}
		return results;
	}

	@Override
	public List<String> getMolecules() {
		// Returns plain strings, one per distinct approved molecule name, sorted by name.
		return getHibernateTemplate().find("select distinct moleculeName from ProcessingKit where status='Approved' order by moleculeName"); 
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProcessingKit getProcessingKit(String molecule, String techName,
			String vendor, String kitName) {
		String[] values = {molecule, techName, vendor, kitName};
		// Values bind to the placeholders in array order, so molecule, technology, vendor and kit
		// name must stay aligned with the HQL. With no match, get(0) throws
		// IndexOutOfBoundsException; with several matches, only the first is returned.
		return (ProcessingKit) getHibernateTemplate().find("from ProcessingKit where moleculeName=? and technologyName=? and vendorName=? and protocolKit=?", values).get(0);
	}

	@Override
	public void saveProcessingKit(ProcessingKit kit) {
		// saveOrUpdate inserts a transient kit and updates one that already has an identifier.
		getHibernateTemplate().saveOrUpdate(kit);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ProcessingKit> getTechnologies() {
		
		List<Object[]> rows = getHibernateTemplate().find("select distinct technologyName, moleculeName from ProcessingKit where status='Approved' order by technologyName");
				
		List<ProcessingKit> results = new ArrayList<ProcessingKit>();
		ProcessingKit kit;
		Iterator<Object[]> iter = rows.iterator();
		
		while(iter.hasNext()){
			Object[] row = iter.next();
			kit = new ProcessingKit();
			kit.setMoleculeName((String)row[1]);
			kit.setTechnologyName((String)row[0]);
			
			results.add(kit);
		}
		return results;
	}
	
}
