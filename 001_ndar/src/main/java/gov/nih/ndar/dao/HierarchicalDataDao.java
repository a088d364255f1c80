package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.HierarchicalData;

import java.util.List;

/**
 * Reads of hierarchical study data by parent, type, origin or user.
 */
public interface HierarchicalDataDao extends NdarDao<HierarchicalData, Long> {
    /**
     * Interface fields are implicitly public static final constants.
     */
    String APPROVED_STATUS = "approved";
    String PENDING_STATUS = "pending";


    List<HierarchicalData> getChildren(Long parentId);

    List<HierarchicalData> getChildren(HierarchicalData parent);

    List<HierarchicalData> getHierarchyByType(String origin, String type);

    List<HierarchicalData> getHierarchyByUser(String origin, String type, Long userId);

    List<HierarchicalData> getHierarchicalDataByType(Long userId, String type, String origin, String pathName, Long parentId);

    HierarchicalData getParentHierarchy(String type, String sel, Long id);
}
