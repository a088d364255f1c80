/*
 * Wraps the generated port in list-based calls: each call copies the given accessions into a fresh
 * AccessionElement, sends it, and returns the list from the reply element. The constructor sets
 * the WSDL location in shared static state before it creates the port, so a second provider built
 * with another URL changes the location that later AccessionClientPorts instances use.
 */
package gov.nih.ndar.ws.accession.client;

import gov.nih.ndar.ws.accession.server.bean.IAccession;
import gov.nih.ndar.ws.accession.server.bean.IAccessionFactory;
import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionElement;
import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionFactory;

import java.util.ArrayList;
import java.util.List;

public class AccessionProvider {
	protected AccessionClient accessionClient;
	protected IAccessionFactory oFactory;
	
	public AccessionProvider (String url)
	throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		AccessionClientPorts.setURL(url);
		this.accessionClient = new AccessionClientPorts().getMediatorservice();
		
		this.oFactory =  new AccessionFactory();
	}
	
	/**
	 * Use return value to get factory to create objects for method calls.
	 */
	public IAccessionFactory getFactory () {
		return this.oFactory;
	}

	
	public IAccession doesAccessionExist (String accession, String type) {
		List<IAccession> accList = new ArrayList<IAccession>();
		accList.add(this.oFactory.createAccession(accession, type, ""));
		accList = doAccessionsExist(accList);
		// Only the first entry of the reply is returned; the request held a single accession with
		// an empty valid value.
		return accList.get(0);
	}
	
	public List<IAccession> doAccessionsExist (List<IAccession> accList) {
		AccessionElement ae = this.oFactory.createAccessionElement();
		ae.getAccessionList().addAll(accList);
		ae = this.accessionClient.doAccessionsExist(ae);
		return ae.getAccessionList();
	}
	
	public List<IAccession> lockRows (List<IAccession> accList) {
		AccessionElement ae = this.oFactory.createAccessionElement();
		ae.getAccessionList().addAll(accList);
		ae = this.accessionClient.lockRows(ae);
		return ae.getAccessionList();
	}
}
