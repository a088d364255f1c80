package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.StudyHierarchicalMap;

import java.util.List;

public interface StudyHierarchicalMapDao extends NdarDao<StudyHierarchicalMap, Long> {

    List<StudyHierarchicalMap> getHierarchyByStudy( Long studyId, String pathName );
    /**
     * Adds a parent id to the study and hierarchy name filters.
     */
    List<StudyHierarchicalMap> getHierarchyMapByStudy(Long parentId, String hierarchyName, Long studyId);
}
