/*
 * Data access for StudyQuery records, listing them by study id or by an int status id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudyQuery;

import java.util.List;

public interface StudyQueryDao  extends NdarDao<StudyQuery, Long> {

    List<StudyQuery> getAll( long studyId );

    /**
     * Filters across all studies by an int status id, not by study.
     */
    List<StudyQuery> getAllByStatus(int statusId);

}
