/*
 * Lets callers create requests and records through AccessionProvider.getFactory without calling
 * the protected Accession constructor.
 */
package gov.nih.ndar.ws.accession.server.bean;

import gov.nih.ndar.ws.accession.server.bean.jaxb.Accession;
import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionElement;

public interface IAccessionFactory {
	
	public AccessionElement createAccessionElement();
	
	public Accession createAccession();

	public Accession createAccession(String accession, String type, String valid);

}
