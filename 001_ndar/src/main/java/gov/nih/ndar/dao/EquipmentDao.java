/*
 * Persistence contract for equipment entries, adding a full listing, vendor names, lookup by
 * vendor and equipment name, and a save.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Equipment;

import java.util.List;

public interface EquipmentDao extends GenericDao<Equipment, Long> {

    public List<Equipment> getAllEquipment();
    public List<String> getVendorNames();
    public Equipment getEquipment(String vendorName, String equipmentName);
    public void saveEquipment(Equipment equipment);
}
