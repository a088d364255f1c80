package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentTechnology;

import java.util.List;

public interface ExperimentTechnologyDao extends GenericDao<ExperimentTechnology, Long> {

    public List<ExperimentTechnology> getExperimentTechnologyAll();
    public List<String> getExperimentTechnologySupertype();
    public List<ExperimentTechnology> getApplicationNames();
    public List<ExperimentTechnology> getApplicationSubtypeNames();
    public List<ExperimentTechnology> getTechnologyNames();
    public ExperimentTechnology getTechnologyByNames(String applicationName, String applicationSubtype, String technologyName);
    /**
     * Parameter order differs between these overloads. Here the application names come first.
     */
    public ExperimentTechnology getTechnologyByAppSubtype(String applicationName, String applicationSubtype, String technologyName, String supertype);
    /**
     * Here technologyName and supertype come first. Swapped Strings still compile but match the
     * wrong fields.
     */
    public ExperimentTechnology getTechnologyByTechSubtype(String technologyName, String supertype, String applicationName, String applicationSubtype);
    /**
     * Matches all five fields together.
     */
    public ExperimentTechnology getTechnology(String applicationName, String applicationSubtype, String technologyName, String technologySubtype, String supertype);
    public boolean isApplicationSubtype(String applicationName);
    public void saveTechnology(ExperimentTechnology technology);
}
