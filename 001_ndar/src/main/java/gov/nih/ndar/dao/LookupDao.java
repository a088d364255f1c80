/*
 * A lookup contract that extends no generic DAO; its one method lists Role records.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Role;

import java.util.List;

public interface LookupDao {

    List<Role> getRoles();

}
