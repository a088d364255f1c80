package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentalMolecule;

import java.util.List;

public interface ExperimentalMoleculeDao extends GenericDao<ExperimentalMolecule, Long> {

    public List<ExperimentalMolecule> getAllExperimentalMolecules();
    public List<String> getExperimentalMoleculeSupertype();
    /**
     * Matches name and supertype together.
     */
    public ExperimentalMolecule getMolecule(String name, String supertype);
    public void saveMolecule(ExperimentalMolecule molecule);
}
