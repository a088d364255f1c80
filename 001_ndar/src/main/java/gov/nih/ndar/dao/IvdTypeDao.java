/*
 * Data access for IVDType entities, adding a collection-scoped lookup that returns raw Object[]
 * rows.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.IVDType;

import java.util.List;

public interface IvdTypeDao extends GenericDao<IVDType, Long> {
    public List<Object[]> findIvdTypesByCollectionId(long collectionId);
}
