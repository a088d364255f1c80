/*
 * A generic DAO typed to plain Object with Long keys; it adds no operations of its own.
 */
package gov.nih.ndar.dao;

public interface ObjectDao extends GenericDao<Object, Long> {
}
