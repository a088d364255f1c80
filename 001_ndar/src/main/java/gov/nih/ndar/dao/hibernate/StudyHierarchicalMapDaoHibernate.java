/*
 * Reads study-to-hierarchy mappings for one study, limited to hierarchical data of a given type,
 * and in the second query also to the children of one parent.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyHierarchicalMapDao;
import gov.nih.ndar.model.study.StudyHierarchicalMap;
import gov.nih.ndar.util.Util;

import java.util.List;

public class StudyHierarchicalMapDaoHibernate extends NdarDaoHibernate<StudyHierarchicalMap, Long> implements StudyHierarchicalMapDao {

    public StudyHierarchicalMapDaoHibernate(Class<StudyHierarchicalMap> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<StudyHierarchicalMap> getHierarchyByStudy(Long studyId, String type) {
        // The type match ignores case, and results are ordered by hierarchical id. Arguments
        // follow the placeholder order: type, then study id.
        return getHibernateTemplate()
                .find("FROM StudyHierarchicalMap WHERE hierarchicalId IN (SELECT id FROM HierarchicalData WHERE lower(type) = lower(?)) AND studyId = ? ORDER BY hierarchicalId ASC", Util.toArray(type, studyId));
    }

    @Override
    public List<StudyHierarchicalMap> getHierarchyMapByStudy(Long parentId, String type, Long studyId) {
        // Here the order is type, parent id, study id, matching the three placeholders.
        return getHibernateTemplate()
                .find("FROM StudyHierarchicalMap WHERE hierarchicalId IN (SELECT id FROM HierarchicalData WHERE lower(type) = lower(?) and parent.id=?) AND studyId = ? ORDER BY hierarchicalId ASC", Util.toArray(type, parentId, studyId));
    }

}
