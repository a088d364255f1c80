/*
 * Reads state rows, either all of them or the one whose stateCodeValue equals a given code.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.StateDao;
import gov.nih.ndar.model.State;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("stateDao")
public class StateDaoHibernate extends GenericDaoHibernate<State, Long> implements StateDao {

    public StateDaoHibernate(Class<State> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<State> getAllState() {
        return getHibernateTemplate().loadAll(State.class);
    }

    @Override
    public State getStateCodeByCode(String code) {
        // An unknown code gives an empty list, so get(0) throws IndexOutOfBoundsException.
        return (State) getHibernateTemplate().find("from State where stateCodeValue = ?", code).get(0);
    }

}
