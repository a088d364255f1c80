/*
 * Reads and saves ExtractionKit rows through the inherited Hibernate template. The list queries
 * keep only 'Approved' rows and return full kits ordered by protocolKit, distinct molecule names,
 * or distinct vendor–molecule pairs wrapped in new unsaved ExtractionKit objects. getExtractionKit
 * matches molecule, vendor and protocolKit exactly and ignores status.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExtractionKitDao;
import gov.nih.ndar.model.ExtractionKit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.ExtractionKitDao
 */

@Repository("extractionKitDao")
public class ExtractionKitDaoHibernate extends GenericDaoHibernate<ExtractionKit, Long> implements ExtractionKitDao{

	public ExtractionKitDaoHibernate(Class<ExtractionKit> persistentClass) {
        super(persistentClass);
    }

	@Override
	public List<ExtractionKit> getExtractionKits(){
		return getHibernateTemplate().find("from ExtractionKit where status='Approved' order by protocolKit");
	}

	@Override
	public List<ExtractionKit> getVendorNames(){
		// row[0] is vendorName and row[1] is moleculeName, so a vendor repeats once for each
		// molecule it has approved kits for.
		List<Object[]> rows = getHibernateTemplate().find("select distinct vendorName, moleculeName from ExtractionKit where status='Approved' order by vendorName");
	     List<ExtractionKit> results = new ArrayList<ExtractionKit>();
	     Iterator<Object[]> iter = rows.iterator();
	     while(iter.hasNext()){
	    	 
	    	 Object[] row = iter.next();
	    	 ExtractionKit kit = new ExtractionKit();
	    	 kit.setMoleculeName((String)row[1]);
	    	 kit.setVendorName((String)row[0]);
		     results.add(kit);
	     }
	     
		return results;
	}
	
	@Override
	public List<String> getMolecules(){
		
		return getHibernateTemplate().find("select distinct moleculeName from ExtractionKit where status='Approved' order by moleculeName");
	}
	
	@Override
	public ExtractionKit getExtractionKit(String molecule, String vendor, String kitName){
		
		// Returns the first match, and no match throws IndexOutOfBoundsException. A null argument
		// bound to =? matches nothing.
		ExtractionKit kit = (ExtractionKit) getHibernateTemplate().find("from ExtractionKit where moleculeName=? and vendorName=? and protocolKit=?", new Object[]{molecule, vendor, kitName}).get(0);
		return kit;
	}
	
	@Override
	public void saveExtractionKit(ExtractionKit kit){
		getHibernateTemplate().saveOrUpdate(kit);
	}
}
