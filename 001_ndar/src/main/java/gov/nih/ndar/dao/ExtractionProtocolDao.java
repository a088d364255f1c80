/*
 * Persistence contract for extraction protocols, with a full listing, supertype names, a lookup by
 * molecule and protocol name, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExtractionProtocol;

import java.util.List;

public interface ExtractionProtocolDao extends GenericDao<ExtractionProtocol, Long> {

    public List<ExtractionProtocol> getExtractionProtocols();
    public List<String> getExtractionProtocolSupertype();
    /**
     * Matches molecule and protocol name together.
     */
    public ExtractionProtocol getExtractionProtocol(String molecule, String protocolName);
    public void saveExtractionProtocol(ExtractionProtocol protocol);
}
