/*
 * Persistence contract for DataStructureDisplay records, repeating the read methods of the data
 * structure contract with the same parameters but without its version, name, delete and
 * public-listing methods.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.DataStructureDisplay;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.User;

import java.util.List;

public interface DataStructureDisplayDao extends GenericDao<DataStructureDisplay, Long> {
	
	public DataStructureDisplay find(Long id);
	@Override
	public List<DataStructureDisplay> getAll();
	public List<DataStructureDisplay> getDataStructureListByUser(User u);
	public List<DataStructureDisplay> getDataStructureListByStatus(User submitter, int statusId);
	public List<DataStructureDisplay> getDataStructureListByStatus(int statusId);
	public List<DataStructureDisplay> getChildrenDataStructureList(long datastructureId);
	public List<DataStructureDisplay> getDataStructureList(User u);
	public List<DataStructureDisplay> getDataStructureList(DataStructureStatus status, User u, NdarDataType dt);
	public List<DataStructureDisplay> getDataStructureListSpecial(DataStructureStatus status, User u, NdarDataType dt);
}
