/*
 * Fetches a GuidSta by its reference number through the inherited Hibernate template.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.GuidStaDao;
import gov.nih.ndar.model.GuidSta;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.GuidStaDao
 */

@Repository("guidStaDao")
public class GuidStaDaoHibernate extends GenericDaoHibernate<GuidSta, Long> implements GuidStaDao{

		public GuidStaDaoHibernate(Class<GuidSta> persistentClass) {
        super(persistentClass);
    }

		/**
		 * Fixes the persistent class to GuidSta for callers that pass none.
		 */
		public GuidStaDaoHibernate() {
	        super(GuidSta.class);
	    }
		
		@Override
		public GuidSta getGuidStaByRefNum(String guidStaRefNum) {
			
			// Returns the first matching row. With no match, get(0) throws
			// IndexOutOfBoundsException.
			GuidSta guidSta = (GuidSta) getHibernateTemplate().find("from GuidSta where refNum = ?", guidStaRefNum).get(0);
			
			return guidSta;
		}
}
