/*
 * Builds the JAX-WS service from a WSDL location held in a static field, so setURL must run before
 * the constructor. Every later instance reuses whichever location was set last.
 */
package gov.nih.ndar.ws.accession.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;

public class AccessionClientPorts extends Service {

    private static URL ACCESSIONSERVICEPORTS_WSDL_LOCATION;
    
    public static void setURL(String urlString) {
    	URL url = null;
        try {
        	URL ubase = AccessionClientPorts.class.getResource(".");
            // An absolute string, such as an http WSDL address, replaces the base; a relative one
            // resolves against this class's package directory on the classpath.
            url = new URL(ubase, urlString);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        ACCESSIONSERVICEPORTS_WSDL_LOCATION = url;
    }

    public AccessionClientPorts() {
        super(ACCESSIONSERVICEPORTS_WSDL_LOCATION, new QName("http://accessionservice", "accessionservicePorts"));
    }

    @WebEndpoint(name = "accessionservice")
    public AccessionClient getMediatorservice() {
        return super.getPort(new QName("http://accessionservice", "accessionservice"), AccessionClient.class);
    }

}
