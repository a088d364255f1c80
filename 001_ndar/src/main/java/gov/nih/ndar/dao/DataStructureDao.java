/*
 * Persistence contract for data structures, adding lookups by id, short name, user, status and
 * data type, version queries per short name, public listings, a title check, and a combined delete
 * of a structure with its data elements.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.User;

import java.util.List;

public interface DataStructureDao extends GenericDao<DataStructure, Long> {
	
	public DataStructure find(Long id);
	@Override
	public List<DataStructure> getAll();
	public List<DataStructure> getDataStructureListByUser(User u);
	public List<DataStructure> getDataStructureListByStatus(User submitter, int statusId);
	public List<DataStructure> getDataStructureListByStatus(int statusId);
	public List<DataStructure> getChildrenDataStructureList(long datastructureId);
	public DataStructure getDraftVersion(String shortName);
	/**
	 * Keyed by short name like getDraftVersion above, but returns the version as a primitive long
	 * rather than an entity.
	 */
	public long getLastVersion(String shortname);
	public List<DataStructure> getDataStructureList(User u);
	public List<DataStructure> getDataStructureList(DataStructureStatus status, User u, NdarDataType dt);
	public List<DataStructure> getDataStructureListSpecial(DataStructureStatus status, User u, NdarDataType dt);
	public DataStructure getDataStructureByName(String shortName);
	public void deleteDataStructureAndDataElements(DataStructure dataStructure);
	public List<DataStructure> getPublicDataStructures();
	public List<DataStructure> getPublicDataStructures(String type);
	public List<NdarDataType> getDataTypes();
	public boolean checkTitleExists(String title, String shortName);
}
