// Stands in for the accession SOAP service that AccessionProvider (003_accession) calls.
package stubs.accession;

import gov.nih.ndar.ws.accession.server.bean.IAccession;
import gov.nih.ndar.ws.accession.server.bean.IAccessionFactory;
import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionElement;
import gov.nih.ndar.ws.accession.server.bean.jaxb.AccessionFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

/**
 * Stand-in for the accession SOAP service (accessionservicePorts / accessionservice) that
 * gov.nih.ndar.ws.accession.client.AccessionProvider calls. It answers from the data file
 * accessions.txt beside this class: an item exists if its accession is listed under its type
 * pattern (NDAR*, EXP*). doAccessionsExist answers "Valid", "Locked" or "Invalid" per item;
 * lockRows locks each known item (kept in memory) and answers "Locked", or "Invalid" if unknown.
 * Start: java ... stubs.accession.AccessionService [port] (default 18081, or -Daccession.port);
 * the WSDL is then at http://127.0.0.1:port/NewAccession/accession?wsdl
 */
@WebService(endpointInterface = "stubs.accession.AccessionServicePort", targetNamespace = "http://accessionservice",
	serviceName = "accessionservicePorts", portName = "accessionservice")
public class AccessionService implements AccessionServicePort {
	public static final String VALID = "Valid";
	public static final String INVALID = "Invalid";
	public static final String LOCKED = "Locked";

	private final IAccessionFactory factory = new AccessionFactory();
	// "type accession" -> state (VALID or LOCKED)
	private final Map<String, String> states = new HashMap<String, String>();

	public AccessionService() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(
			AccessionService.class.getResourceAsStream("accessions.txt"), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				String[] f = line.trim().split("\\s+");
				if (f.length == 3 && !f[0].startsWith("#"))
					states.put(f[0] + " " + f[1], f[2]);
			}
		} finally {
			in.close();
		}
	}

	public synchronized AccessionElement doAccessionsExist(AccessionElement accession) {
		AccessionElement reply = new AccessionElement();
		for (IAccession acc : accession.getAccessionList()) {
			String state = states.get(acc.getType() + " " + acc.getAccession());
			reply.getAccessionList().add(factory.createAccession(acc.getAccession(), acc.getType(),
				state == null ? INVALID : state));
		}
		return reply;
	}

	public synchronized AccessionElement lockRows(AccessionElement accession) {
		AccessionElement reply = new AccessionElement();
		for (IAccession acc : accession.getAccessionList()) {
			String key = acc.getType() + " " + acc.getAccession();
			String state = INVALID;
			if (states.containsKey(key)) {
				states.put(key, LOCKED);
				state = LOCKED;
			}
			reply.getAccessionList().add(factory.createAccession(acc.getAccession(), acc.getType(), state));
		}
		return reply;
	}

	/**
	 * Publishes a new stand-in on 127.0.0.1 at the given port; stop it with Endpoint.stop().
	 */
	public static Endpoint publish(int port) throws IOException {
		return Endpoint.publish("http://127.0.0.1:" + port + "/NewAccession/accession", new AccessionService());
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("accession.port", "18081"));
		publish(port);
		System.out.println("Accession service stand-in: http://127.0.0.1:" + port + "/NewAccession/accession?wsdl");
	}
}
