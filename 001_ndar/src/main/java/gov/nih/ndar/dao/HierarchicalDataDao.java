/*
 * Declares the data access for HierarchicalData records with Long ids. On top of NdarDao it adds
 * finders by parent, by type and status, by creating user, and by a parent's type and value.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.HierarchicalData;

import java.util.List;

/**
 * Reads of hierarchical study data by parent, type, status or user.
 */
public interface HierarchicalDataDao extends NdarDao<HierarchicalData, Long> {
    /**
     * Status strings declared next to the finders below that take a String status argument.
     */
    String APPROVED_STATUS = "approved";
    String PENDING_STATUS = "pending";


    List<HierarchicalData> getChildren(Long parentId);

    /**
     * Same child lookup as the overload above, but it takes the parent entity instead of its id.
     */
    List<HierarchicalData> getChildren(HierarchicalData parent);

    List<HierarchicalData> getHierarchyByType(String type, String status);

    /**
     * Same filters as the type lookup above, limited to one user id.
     */
    List<HierarchicalData> getHierarchyByUser(String type, String status, Long userId);

    List<HierarchicalData> getHierarchicalDataByType(Long createdBy, String type, String value, String status, Long parentId);

    /**
     * Returns a single record for a type, value and parent id, where the finder above returns a
     * list.
     */
    HierarchicalData getParentHierarchy(String type, String value, Long parentId);
}
