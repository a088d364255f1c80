/*
 * Handles processing protocols the same way. List queries keep only approved rows, and projection
 * rows become transient ProcessingProtocol objects holding only molecule and technology names.
 * There is also a lookup by molecule, technology and protocol name, and writes go through
 * saveOrUpdate.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ProcessingProtocolDao;
import gov.nih.ndar.model.ProcessingProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("processingProtocolDao")
public class ProcessingProtocolDaoHibernate extends GenericDaoHibernate<ProcessingProtocol, Long> implements ProcessingProtocolDao {

    public ProcessingProtocolDaoHibernate(Class<ProcessingProtocol> type) {
        super(type);
    }
    
    @Override
    @SuppressWarnings("unchecked")
	public List<ProcessingProtocol> getProcessingProtocols() {
		return getHibernateTemplate().find("from ProcessingProtocol where status='Approved' order by protocolName");
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<String> getMolecules() {
		return getHibernateTemplate().find("select distinct moleculeName from ProcessingProtocol where status='Approved' order by moleculeName"); 
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ProcessingProtocol> getTechnologies() {
		
		// Each distinct technology and molecule pair becomes one object, with row[0] as technology
		// and row[1] as molecule. A technology used with two molecules therefore yields two
		// entries.
		List<Object[]> rows = getHibernateTemplate().find("select distinct technologyName, moleculeName from ProcessingProtocol where status='Approved' order by technologyName");
				
		List<ProcessingProtocol> results = new ArrayList<ProcessingProtocol>();
		ProcessingProtocol protocol;
		Iterator<Object[]> iter = rows.iterator();
		
		while(iter.hasNext()){
			Object[] row = iter.next();
			protocol = new ProcessingProtocol();
			protocol.setMoleculeName((String)row[1]);
			protocol.setTechnologyName((String)row[0]);
			
			results.add(protocol);
		}
		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProcessingProtocol getProtocol(String molecule, String technology,
			String protocolName) {
		String[] values = {molecule, technology, protocolName};
		// Placeholders bind in array order: molecule, technology, protocol name. An empty result
		// makes get(0) throw IndexOutOfBoundsException, and only the first of several matches is
		// returned.
		return (ProcessingProtocol) getHibernateTemplate().find("from ProcessingProtocol where moleculeName=? and technologyName=? and protocolName=?", values).get(0);
	}

	@Override
	public void saveProcessingProtocol(ProcessingProtocol protocol) {
		getHibernateTemplate().saveOrUpdate(protocol);
	}
	
}
