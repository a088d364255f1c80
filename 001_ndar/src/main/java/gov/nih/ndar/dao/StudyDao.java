/*
 * Data access for Study records. It adds study-specific delete, save and update, plus finders by
 * collection, owner or cohort presence. It also adds a lookup of a study's dataset ids.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Study;
import gov.nih.ndar.model.User;

import java.util.List;

public interface StudyDao extends NdarDao<Study, Long> {

    void deleteStudy( Study study );

    /**
     * Returns void and receives the Study as an argument alongside a username.
     */
    void getOwnerNameInstitution( String username, Study study );

    /**
     * Unlike saveStudy, this takes the modifying user and reports a boolean.
     */
    boolean updateStudy( Study study, User modifiedBy );

    List<Long> getDatasetIdsForStudy( Long studyId );

    List<Study> getStudiesForCollection(long collId );

    List<Study> getStudiesByOwner( long userId );

    List<Study> getStudiesWithCohorts();

    List<Study> getPrivateStudiesWithCohorts();

    void saveStudy( Study study );

    Study getStudy(Long id);

}
