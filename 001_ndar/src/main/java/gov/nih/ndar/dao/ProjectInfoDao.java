package gov.nih.ndar.dao;

import gov.nih.ndar.model.ProjectInfo;
import gov.nih.ndar.model.Publication;

import java.util.List;

public interface ProjectInfoDao extends GenericDao<ProjectInfo, Long> {

    /**
     * The grant number is passed in three String parts, and every method here declares a checked
     * Exception callers must handle.
     */
    List<Publication> findPublicationsByGrantNumber( String activityCode, String orgCode, String serialNumber) throws Exception;
     ProjectInfo findProjectInfoByNumber( String activityCode, String orgCode, String serialNumber) throws Exception;
     String findMeshTerms( String pubMedId) throws Exception;
}
