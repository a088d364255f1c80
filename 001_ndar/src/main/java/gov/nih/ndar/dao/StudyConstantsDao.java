package gov.nih.ndar.dao;

import gov.nih.ndar.model.StudyConstants;

import java.util.List;

public interface StudyConstantsDao extends GenericDao<StudyConstants, Long> {

    List<StudyConstants> getTypes( String name );
    /**
     * A constant is identified by type and name together.
     */
    StudyConstants getConstant( String type, String name );
    StudyConstants getConstantById( Long id );
}
