/*
 * Data access for State entities, adding a full listing and a single-result lookup by code.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.State;

import java.util.List;

public interface StateDao extends GenericDao<State, Long> {
    public List<State> getAllState();

    public State getStateCodeByCode(String code);
}
