package gov.nih.ndar.dao;

import gov.nih.ndar.model.ProcessingProtocol;

import java.util.List;

public interface ProcessingProtocolDao extends GenericDao<ProcessingProtocol, Long> {

    List<ProcessingProtocol> getProcessingProtocols();
    List<String> getMolecules();
    List<ProcessingProtocol>  getTechnologies();
    /**
     * Protocol lookup keys on vendor, molecule and technology; unlike kits, there is no slide
     * type.
     */
    ProcessingProtocol getProtocol(String vendor, String molecule, String technology);
    void saveProcessingProtocol( ProcessingProtocol pp);
}
