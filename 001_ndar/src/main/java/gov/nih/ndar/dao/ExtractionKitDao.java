/*
 * Persistence contract for extraction kits, with listings, molecule names, a lookup by molecule,
 * vendor and kit name, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.ExtractionKit;

import java.util.List;

public interface ExtractionKitDao extends GenericDao<ExtractionKit, Long> {

    public List<ExtractionKit> getExtractionKits();
    /**
     * Returns ExtractionKit objects, not Strings, unlike the vendor name methods of the equipment
     * and software contracts.
     */
    public List<ExtractionKit> getVendorNames();
    public List<String> getMolecules();
    public ExtractionKit getExtractionKit(String molecule, String vendor, String kitName);
    public void saveExtractionKit(ExtractionKit kit);
}
