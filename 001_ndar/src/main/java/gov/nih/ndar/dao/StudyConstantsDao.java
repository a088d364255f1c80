package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.Constant;

import java.util.List;

public interface StudyConstantsDao extends GenericDao<Constant, Long> {

    List<Constant> getTypes( String type );
    /**
     * A constant is identified by type and value together.
     */
    Constant getConstant( String type, String value );
    Constant getConstantById( Long id );
}
