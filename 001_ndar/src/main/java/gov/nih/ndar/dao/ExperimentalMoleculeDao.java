/*
 * Persistence contract for experimental molecules, with a full listing, supertype names, a lookup
 * by molecule and subtype name, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentalMolecule;

import java.util.List;

public interface ExperimentalMoleculeDao extends GenericDao<ExperimentalMolecule, Long> {

    public List<ExperimentalMolecule> getAllExperimentalMolecules();
    public List<String> getExperimentalMoleculeSupertype();
    /**
     * Matches molecule name and subtype name together.
     */
    public ExperimentalMolecule getMolecule(String moleculeName, String moleculeSubtypeName);
    public void saveMolecule(ExperimentalMolecule molecule);
}
