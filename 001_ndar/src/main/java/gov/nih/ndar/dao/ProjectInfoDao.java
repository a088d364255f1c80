package gov.nih.ndar.dao;

import gov.nih.ndar.model.ProjectInfo;
import gov.nih.ndar.model.Publication;

import java.util.List;

public interface ProjectInfoDao extends GenericDao<ProjectInfo, Long> {

    /**
     * Dates are passed as Strings, and every method here declares a checked Exception callers must
     * handle.
     */
    List<Publication> findPublicationsByGrantNumber( String grantNumber, String startDate, String endDate) throws Exception;
     ProjectInfo findProjectInfoByNumber( String number, String startDate, String endDate) throws Exception;
     String findMeshTerms( String meshTerm) throws Exception;
}
