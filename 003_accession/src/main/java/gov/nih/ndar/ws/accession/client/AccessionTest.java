/*
 * Runs a manual check against a live accession service: it sends a batch of seven accessions
 * through doAccessionsExist, logs each reply, and gathers the replies whose valid value is Locked.
 * It then repeats one lookup through the single-accession path. The address comes from the
 * accession.url system property, with a built-in default.
 */
package gov.nih.ndar.ws.accession.client;

import gov.nih.ndar.ws.accession.server.bean.IAccession;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AccessionTest {

	public static void main(String[] args)
	throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		Log log = LogFactory.getLog(AccessionTest.class);
		String url = System.getProperty("accession.url", "http://accession-stage.example:8080/NewAccession/accession?wsdl");
		AccessionProvider ap = new AccessionProvider(url);
		List<IAccession> test = new ArrayList<IAccession>();
		List<IAccession> lock = new ArrayList<IAccession>();
		buildTestData(test, ap);
		// The reply list replaces the request list, so the loop below reads valid values from the
		// server's answer.
		test = ap.doAccessionsExist(test);
		
		for (IAccession acc: test) {
			log.info(acc);
			if (acc.getValid().equals("Locked"))
				lock.add(acc);
		}
		
		log.info("==========================================================");
		
		IAccession accw = ap.doesAccessionExist("NDARDEV_PN815JKV", "NDAR*");
		log.info(accw);

		log.info("==========================================================");
	}
	
	private static void buildTestData (List<IAccession> accList,  AccessionProvider ap) {
		// Each entry is sent with an empty valid value, and the loop in main reads that field from
		// the reply.
		accList.add(ap.getFactory().createAccession("NDARDEV_PN815JKV", "NDAR*", ""));
		accList.add(ap.getFactory().createAccession("NDARDEV_INVUB313WK7", "NDAR*", ""));
		accList.add(ap.getFactory().createAccession("NDARDEV_INVCJ156XB1", "NDAR*", ""));
		
		accList.add(ap.getFactory().createAccession("ABC4", "NDAR*", ""));
		accList.add(ap.getFactory().createAccession("ABC4", "EXP*", ""));
		accList.add(ap.getFactory().createAccession("1", "EXP*", ""));
		accList.add(ap.getFactory().createAccession("15", "EXP*", ""));
		
	}

}
