package gov.nih.ndar.ws.datamanager.client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;

public class DataManagerClientPorts extends Service {

    /**
     * Static and shared by every instance, so setURL must run before construction.
     */
    private static URL DATAMANAGERSERVICEPORTS_WSDL_LOCATION;

    public static void setURL(String urlString) {
        URL url = null;
        try {
            // Relative strings resolve against this class's package location; an absolute URL
            // replaces the base entirely.
            URL ubase = DataManagerClientPorts.class.getResource(".");
            url = new URL(ubase, urlString);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        DATAMANAGERSERVICEPORTS_WSDL_LOCATION = url;
    }

    public DataManagerClientPorts() {
        super(DATAMANAGERSERVICEPORTS_WSDL_LOCATION, new QName("http://datamanagerservice", "datamanagerservicePorts"));
    }

    @WebEndpoint(name = "datamanagerservice")
    public DataManagerClient getDatamanagerservice() {
        return super.getPort(new QName("http://datamanagerservice", "datamanagerservice"), DataManagerClient.class);
    }

}
