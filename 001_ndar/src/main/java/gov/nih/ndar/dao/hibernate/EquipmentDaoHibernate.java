/*
 * Reads and saves Equipment records. The list queries return only rows with status 'Approved',
 * sorted by name, while the single lookup by vendor and equipment name ignores status.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.EquipmentDao;
import gov.nih.ndar.model.Equipment;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("equipmentDao")
public class EquipmentDaoHibernate extends GenericDaoHibernate<Equipment,Long> implements EquipmentDao {
	

	public EquipmentDaoHibernate(Class<Equipment> persistentClass) {
		super(persistentClass);
	}

	
	public List<Equipment> getAllEquipment(){
		List<Equipment> equipment = getHibernateTemplate().
		find("from Equipment where status='Approved' order by equipmentName");
		return equipment;
	}
	
	public List<String> getVendorNames(){
		// Returns the distinct vendor names of approved equipment as plain strings, sorted
		// alphabetically.
		return getHibernateTemplate().
		find("select distinct vendorName from Equipment where status='Approved' order by vendorName");
	}
	
	public Equipment getEquipment(String vendor, String equipmentName){
		// get(0) throws IndexOutOfBoundsException when no row matches; when several rows match,
		// the first one returned by the query is used.
		Equipment equipment = (Equipment)getHibernateTemplate().
		find("from Equipment where vendorName=?"+
				" and equipmentName=?", vendor, equipmentName).get(0);
		return equipment;
	}
	
	public void saveEquipment(Equipment equipment){
		getHibernateTemplate().saveOrUpdate(equipment);
	}

}
