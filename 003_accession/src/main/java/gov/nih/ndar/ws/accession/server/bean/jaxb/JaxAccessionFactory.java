package gov.nih.ndar.ws.accession.server.bean.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class JaxAccessionFactory {

	/**
     * Create a new JaxAccessionFactory that can be used to create new instances of schema derived classes for package: gov.nih.ndar.ws.accession.server.bean.jaxb
     * 
     */
    // The constructor is declared protected so that subclasses can be created.
    protected JaxAccessionFactory() {
    }

    /**
     * Create an instance of {@link AccessionElement }
     * 
     */
    public AccessionElement createAccessionElement() {
        return new AccessionElement();
    }

    /**
     * Create an instance of {@link Accession }
     * 
     */
    public Accession createAccession() {
        return new Accession();
    }


}
