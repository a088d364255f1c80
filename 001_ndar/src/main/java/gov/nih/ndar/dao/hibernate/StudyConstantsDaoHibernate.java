package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StudyConstantsDao;
import gov.nih.ndar.model.StudyConstants;

import java.util.List;

public class StudyConstantsDaoHibernate extends GenericDaoHibernate<StudyConstants, Long> implements StudyConstantsDao {

    public StudyConstantsDaoHibernate(Class<StudyConstants> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<StudyConstants> getTypes(String type) {
        // The type is compared case-insensitively, and results are sorted by description.
        return getHibernateTemplate().find("from StudyConstants where lower(type) = lower(?) order by description", type);
    }

    @Override
    public StudyConstants getConstant(String type, String value) {
        // Unlike getTypes, type and value must match exactly. get(0) throws when nothing matches.
        return (StudyConstants) getHibernateTemplate().find("from StudyConstants where type = ? and value = ?", new Object[] {type, value}).get(0);
    }

    @Override
    public StudyConstants getConstantById(Long id) {
        return (StudyConstants) getHibernateTemplate().find("from StudyConstants where id =?", id).get(0);
    }

}
