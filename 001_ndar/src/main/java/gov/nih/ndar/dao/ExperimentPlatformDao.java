package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentPlatform;

import java.util.List;

public interface ExperimentPlatformDao extends GenericDao<ExperimentPlatform, Long> {

    public List<ExperimentPlatform> getAllExperimentPlatforms();
    public List<String> getExperimentPlatformSupertype();
    public List<ExperimentPlatform> getAllPlatforms();
    /**
     * Matches platform name, vendor and supertype together.
     */
    public ExperimentPlatform getPlatform(String platformName, String vendorName, String supertype);
    public void savePlatform(ExperimentPlatform platform);
}
