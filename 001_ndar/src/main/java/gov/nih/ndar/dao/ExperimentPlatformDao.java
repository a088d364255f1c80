/*
 * Persistence contract for experiment platforms, with two full listings, supertype names, a lookup
 * on three names together, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExperimentPlatform;

import java.util.List;

public interface ExperimentPlatformDao extends GenericDao<ExperimentPlatform, Long> {

    public List<ExperimentPlatform> getAllExperimentPlatforms();
    public List<String> getExperimentPlatformSupertype();
    public List<ExperimentPlatform> getAllPlatforms();
    /**
     * Matches vendor, experiment platform and platform name together.
     */
    public ExperimentPlatform getPlatform(String vendorName, String experimentPlatform, String platformName);
    public void savePlatform(ExperimentPlatform platform);
}
