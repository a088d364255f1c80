/*
 * Data access for StudyStatus entities, adding a single-result lookup by status name.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudyStatus;

public interface StudyStatusDao  extends GenericDao<StudyStatus, Long> {
    StudyStatus getStatusByName( String statusName );

}
