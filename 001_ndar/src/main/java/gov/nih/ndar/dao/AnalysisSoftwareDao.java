/*
 * Persistence contract for analysis software entries, adding a full listing, vendor names, a
 * lookup by vendor plus software name, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.AnalysisSoftware;

import java.util.List;

public interface AnalysisSoftwareDao extends GenericDao<AnalysisSoftware, Long> {

    public List<AnalysisSoftware> getAllAnalysisSoftware();
    public List<String> getVendorNames();
    public AnalysisSoftware getAnalysisSoftware(String vendorName, String softwareName);
    public void saveSoftware(AnalysisSoftware software);
}
