package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentTechnology;

import java.util.List;

public interface ExperimentTechnologyDao extends GenericDao<ExperimentTechnology, Long> {

    public List<ExperimentTechnology> getExperimentTechnologyAll();
    public List<String> getExperimentTechnologySupertype();
    public List<ExperimentTechnology> getApplicationNames();
    public List<ExperimentTechnology> getApplicationSubtypeNames();
    public List<ExperimentTechnology> getTechnologyNames();
    public ExperimentTechnology getTechnologyByNames(String moleculeName, String applicationName, String technologyName);
    /**
     * Parameter order differs between these overloads. Here the application subtype comes before the
     * technology name.
     */
    public ExperimentTechnology getTechnologyByAppSubtype(String moleculeName, String applicationName, String applicationSubtype, String technologyName);
    /**
     * Here the technology name comes before the technology subtype. Swapped Strings still compile but
     * match the wrong fields.
     */
    public ExperimentTechnology getTechnologyByTechSubtype(String moleculeName, String applicationName, String technologyName, String technologySubtype);
    /**
     * Matches all five fields together.
     */
    public ExperimentTechnology getTechnology(String moleculeName, String applicationName, String applicationSubtype, String technologyName, String technologySubtype);
    public boolean isApplicationSubtype(String subtypeName);
    public void saveTechnology(ExperimentTechnology technology);
}
