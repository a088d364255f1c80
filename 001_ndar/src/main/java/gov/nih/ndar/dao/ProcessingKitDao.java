/*
 * Data access for ProcessingKit records. It lists kits, vendors and technologies as kit entities,
 * lists molecules as plain strings, and adds a dedicated save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ProcessingKit;

import java.util.List;

public interface ProcessingKitDao extends GenericDao<ProcessingKit, Long> {

    List<ProcessingKit> getProcessingKits();
    List<ProcessingKit> getVendorNames();
    List<String> getMolecules();
    /**
     * A kit is located by molecule, technology name, vendor and kit name together, and a single
     * kit is returned.
     */
    ProcessingKit getProcessingKit(String molecule, String techName, String vendor, String kitName);
    void saveProcessingKit(ProcessingKit pk);
    List<ProcessingKit>  getTechnologies();
}
