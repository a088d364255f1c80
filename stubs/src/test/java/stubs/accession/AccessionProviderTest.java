package stubs.accession;

import static org.junit.Assert.assertEquals;

import gov.nih.ndar.ws.accession.client.AccessionProvider;
import gov.nih.ndar.ws.accession.server.bean.IAccession;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * AccessionProvider against the accession service stand-in, started on a free port.
 */
public class AccessionProviderTest {
	private Endpoint endpoint;
	private AccessionProvider ap;

	@Before
	public void start() throws Exception {
		ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = s.getLocalPort();
		s.close();
		endpoint = AccessionService.publish(port);
		ap = new AccessionProvider("http://127.0.0.1:" + port + "/NewAccession/accession?wsdl");
	}

	@After
	public void stop() {
		endpoint.stop();
	}

	private List<IAccession> items(String... accTypes) {
		List<IAccession> list = new ArrayList<IAccession>();
		for (int i = 0; i < accTypes.length; i += 2)
			list.add(ap.getFactory().createAccession(accTypes[i], accTypes[i + 1], ""));
		return list;
	}

	private static List<String> answers(List<IAccession> replies) {
		List<String> list = new ArrayList<String>();
		for (IAccession acc : replies)
			list.add(acc.getAccession() + " " + acc.getType() + " " + acc.getValid());
		return list;
	}

	@Test
	public void checksBatchInOrderAndOneItem() {
		List<IAccession> replies = ap.doAccessionsExist(items("NDARDEV_PN815JKV", "NDAR*", "ABC4", "NDAR*",
			"1", "EXP*", "NDARDEV_INVCJ156XB1", "NDAR*", "NDARDEV_PN815JKV", "EXP*"));
		assertEquals(Arrays.asList("NDARDEV_PN815JKV NDAR* Valid", "ABC4 NDAR* Invalid", "1 EXP* Valid",
			"NDARDEV_INVCJ156XB1 NDAR* Locked", "NDARDEV_PN815JKV EXP* Invalid"), answers(replies));

		assertEquals("Valid", ap.doesAccessionExist("15", "EXP*").getValid());
		assertEquals("Invalid", ap.doesAccessionExist("ABC4", "EXP*").getValid());
	}

	@Test
	public void locksKnownRows() {
		List<IAccession> replies = ap.lockRows(items("NDARDEV_INVUB313WK7", "NDAR*", "ABC4", "EXP*", "15", "EXP*"));
		assertEquals(Arrays.asList("NDARDEV_INVUB313WK7 NDAR* Locked", "ABC4 EXP* Invalid", "15 EXP* Locked"),
			answers(replies));
		assertEquals("Locked", ap.doesAccessionExist("15", "EXP*").getValid());
		assertEquals("Valid", ap.doesAccessionExist("1", "EXP*").getValid());
	}
}
