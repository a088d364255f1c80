/*
 * Data access for study Measure records by Long id, listing them per study id and removing them
 * per study id with an int result.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.Measure;

import java.util.List;

public interface MeasuresDao extends NdarDao<Measure, Long> {
    /**
     * Get measures for a study
     */
    List<Measure> getMeasuresByStudy(Long studyId);

    int removeByStudy(Long studyId);
}
