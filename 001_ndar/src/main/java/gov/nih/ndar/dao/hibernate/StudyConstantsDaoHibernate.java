/*
 * Reads study constants by type, by type and value, or by id, using the HQL entity name
 * StudyConstants.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyConstantsDao;
import gov.nih.ndar.model.study.Constant;

import java.util.List;

public class StudyConstantsDaoHibernate extends GenericDaoHibernate<Constant, Long> implements StudyConstantsDao {

    public StudyConstantsDaoHibernate(Class<Constant> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<Constant> getTypes(String type) {
        // Unlike getConstant, this type match ignores case, and rows are sorted by description.
        return getHibernateTemplate().find("from StudyConstants where lower(type) = lower(?) order by description", type);
    }

    @Override
    public Constant getConstant(String type, String value) {
        // This lookup and getConstantById both end in get(0), so each throws
        // IndexOutOfBoundsException when no row matches.
        return (Constant) getHibernateTemplate().find("from StudyConstants where type = ? and value = ?", new Object[] {type, value}).get(0);
    }

    @Override
    public Constant getConstantById(Long id) {
        return (Constant) getHibernateTemplate().find("from StudyConstants where id =?", id).get(0);
    }

}
