/*
 * Adds a filled-in Accession constructor to the JAXB factory, and together they satisfy
 * IAccessionFactory for AccessionProvider.
 */
package gov.nih.ndar.ws.accession.server.bean.jaxb;

import gov.nih.ndar.ws.accession.server.bean.IAccessionFactory;

public class AccessionFactory extends JaxAccessionFactory implements
IAccessionFactory {

	
	public Accession createAccession(String acc, String type, String val) {
		Accession accession = new Accession ();
		accession.setAccession(acc);
		accession.setType(type);
		accession.setValid(val);
		
		return accession;
	}

}
