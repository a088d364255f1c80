package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExtractionProtocol;

import java.util.List;

public interface ExtractionProtocolDao extends GenericDao<ExtractionProtocol, Long> {

    public List<ExtractionProtocol> getExtractionProtocols();
    public List<String> getExtractionProtocolSupertype();
    /**
     * Matches name and supertype together.
     */
    public ExtractionProtocol getExtractionProtocol(String name, String supertype);
    public void saveExtractionProtocol(ExtractionProtocol protocol);
}
