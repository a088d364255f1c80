/*
 * Looks up and removes mediator map elements by data structure name, optionally narrowed to a list
 * of element names. The one-argument lookup delegates to the two-argument one with no names, and
 * removal deletes whatever that lookup returns.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MediatorMapElementDao;
import gov.nih.ndar.model.MediatorMapElement;
import gov.nih.ndar.util.Util;

import java.util.List;

public class MediatorMapElementDaoHibernate extends GenericDaoHibernate<MediatorMapElement, Long> implements MediatorMapElementDao {
    public MediatorMapElementDaoHibernate(Class<MediatorMapElement> persistentClass) {
        super(persistentClass);
    }

    @Override
    public List<MediatorMapElement> getMapElementByDataStructure(String structureName, List<String> elementNames) {

        String hql = "FROM MediatorMapElement WHERE dataStructureName = ?";
        // A null or empty name list counts as zero, so the query keeps only the structure-name
        // filter.
        int elementCount = elementNames != null ? elementNames.size() : 0;
        Object[] values = null;
        if(elementCount > 0) {
            StringBuilder placeholders = new StringBuilder();
            for(int i = 0; i < elementCount; i ++) {
                placeholders.append('?').append(',');
            }
            // For three names the loop builds "?,?,?," and this trims it to "?,?,?", one
            // placeholder per name.
            placeholders.setLength(placeholders.length() - 1); // This will cut off the last placeholder comma.
            hql = String.format("%s AND dataElementName in (%s)", hql, placeholders);
            // Slot 0 holds the structure name for the first placeholder, and the names follow in
            // list order. For structure "s" and names [a, b] the array is [s, a, b].
            values = new Object[elementCount + 1];
            values[0] = structureName;
            for(int i = 1; i < elementCount+1; i++) {
                values[i] = elementNames.get(i-1);
            }

        }
        else {
            // Only the structure-name placeholder needs a value on this path.
            values = Util.toArray(structureName);
        }

        // Values bind to the "?" placeholders by position, so the array order must match the order
        // of the placeholders in the query text.
        return getHibernateTemplate().find(hql, values);
    }


    @Override
    public List<MediatorMapElement> getMapElementByDataStructure(String structureName) {
        return getMapElementByDataStructure(structureName, null);
    }

    @Override
    public void removeMapElementsByDataStructure(String structureName) {
        // Loads every element of the structure, then deletes them one entity at a time. A
        // structure with no elements deletes nothing.
        getHibernateTemplate().deleteAll(getMapElementByDataStructure(structureName));
    }
}
