package gov.nih.ndar.dao;

import gov.nih.ndar.model.ProcessingProtocol;

import java.util.List;

public interface ProcessingProtocolDao extends GenericDao<ProcessingProtocol, Long> {

    List<ProcessingProtocol> getProcessingProtocols();
    List<String> getMolecules();
    List<ProcessingProtocol>  getTechnologies();
    /**
     * Protocol lookup keys on molecule, technology and protocol name; unlike kits, there is no
     * vendor.
     */
    ProcessingProtocol getProtocol(String molecule, String technology, String protocolName);
    void saveProcessingProtocol( ProcessingProtocol pp);
}
