/*
 * Data access for PubMedLink records, tied to studies by id for listing, single lookup and
 * deletion.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.PubMedLink;

import java.util.List;

public interface PubMedLinkDao extends GenericDao<PubMedLink, Long> {
    List<PubMedLink> findPubMedLinkByStudyId(long studyId);
    /**
     * The link id is passed as a String, while the study id is a boxed Long that can be null.
     */
    PubMedLink findPubMedLinkByIdAndStudyId(String pmLinkId, Long studyId);
    boolean deletePubMedLinkByStudyId(long studyId);
    void deleteFromStudy( PubMedLink pm );

}
