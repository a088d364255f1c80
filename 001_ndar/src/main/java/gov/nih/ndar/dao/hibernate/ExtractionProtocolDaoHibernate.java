/*
 * Reads and saves ExtractionProtocol rows through the inherited Hibernate template. The two list
 * queries keep only 'Approved' rows and return either protocols ordered by name or distinct
 * molecule names. getExtractionProtocol picks one row by molecule and protocol name, without
 * checking status.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExtractionProtocolDao;
import gov.nih.ndar.model.ExtractionProtocol;

import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.ExtractionProtocolDao
 */

@Repository("extractionProtocolDao")
public class ExtractionProtocolDaoHibernate extends GenericDaoHibernate<ExtractionProtocol, Long> implements ExtractionProtocolDao{

	public ExtractionProtocolDaoHibernate(Class<ExtractionProtocol> persistentClass) {
        super(persistentClass);
    }
	
	@Override
	public List<ExtractionProtocol> getExtractionProtocols(){
		
		List<ExtractionProtocol> protocols = getHibernateTemplate().find("from ExtractionProtocol where status='Approved' order by protocolName");
	     
		return protocols;
	}
	
	@Override
	public List<String> getExtractionProtocolSupertype(){
		
		 List<String> molecules = getHibernateTemplate().find("select distinct moleculeName from ExtractionProtocol where status='Approved' order by moleculeName");
	     
		 	return molecules;
	 }
	
	@Override
	public ExtractionProtocol getExtractionProtocol(String molecule, String protocolName){
	    
		ExtractionProtocol protocol;
	    // Only the empty string selects the protocolName-is-null query. A null protocolName takes
	    // the first branch and is bound to protocolName=?. Either branch returns the first row and
	    // throws IndexOutOfBoundsException when none match.
	    if(!"".equals(protocolName))
	    	protocol = (ExtractionProtocol) getHibernateTemplate().find("from ExtractionProtocol where moleculeName=? and protocolName=?", new Object[]{molecule, protocolName}).get(0);
	    else
	    	protocol = (ExtractionProtocol) getHibernateTemplate().find("from ExtractionProtocol where moleculeName=? and protocolName is null", molecule).get(0);
	     
		return protocol;
	}
	
	@Override
	public void saveExtractionProtocol(ExtractionProtocol protocol){
		getHibernateTemplate().saveOrUpdate(protocol);
	}
}
