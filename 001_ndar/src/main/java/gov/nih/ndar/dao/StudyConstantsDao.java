package gov.nih.ndar.dao;

import gov.nih.ndar.model.study.Constant;

import java.util.List;

public interface StudyConstantsDao extends GenericDao<Constant, Long> {

    List<Constant> getTypes( String name );
    /**
     * A constant is identified by type and name together.
     */
    Constant getConstant( String type, String name );
    Constant getConstantById( Long id );
}
