package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.StudyHierarchicalMap;

import java.util.List;

public interface StudyHierarchicalMapDao extends NdarDao<StudyHierarchicalMap, Long> {

    List<StudyHierarchicalMap> getHierarchyByStudy( Long studyId, String type );
    /**
     * Adds a parent id to the study and hierarchy type filters.
     */
    List<StudyHierarchicalMap> getHierarchyMapByStudy(Long parentId, String type, Long studyId);
}
