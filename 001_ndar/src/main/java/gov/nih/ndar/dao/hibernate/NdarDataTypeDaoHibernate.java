/*
 * Finds an NdarDataType by its name, on top of the generic DAO operations.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.NdarDataTypeDao;
import gov.nih.ndar.model.NdarDataType;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("ndarDataTypeDao")
public class NdarDataTypeDaoHibernate extends GenericDaoHibernate<NdarDataType, Long> implements NdarDataTypeDao {

    public NdarDataTypeDaoHibernate(Class<NdarDataType> persistentClass) {
        super(persistentClass);
    }

    @Override
    public NdarDataType getNdarDataTypeByName(String name) {
        List results = getHibernateTemplate().find("from NdarDataType where dataTypeName = ?", name);
        // Returns the type only when exactly one row matches. No match and several matches both
        // give null.
        if(results.size() == 1) {
            return (NdarDataType) results.get(0);
        }
        return null;
    }
}
