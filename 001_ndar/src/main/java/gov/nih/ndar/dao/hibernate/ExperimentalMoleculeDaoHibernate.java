/*
 * Reads and saves ExperimentalMolecule rows through the inherited Hibernate template. The two list
 * queries keep only 'Approved' rows: one returns entities ordered by subtype name, and the other
 * returns distinct molecule names. getMolecule picks one row by molecule and optional subtype,
 * without checking status.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExperimentalMoleculeDao;
import gov.nih.ndar.model.ExperimentalMolecule;

import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.ExperimentalMoleculeDao
 */

@Repository("experimentalMoleculeDao")
public class ExperimentalMoleculeDaoHibernate extends GenericDaoHibernate<ExperimentalMolecule, Long> implements ExperimentalMoleculeDao{

	public ExperimentalMoleculeDaoHibernate(Class<ExperimentalMolecule> persistentClass) {
        super(persistentClass);
    }

	@Override
	public List<ExperimentalMolecule> getAllExperimentalMolecules(){
		
		List<ExperimentalMolecule> molecules = getHibernateTemplate().find("from ExperimentalMolecule where status='Approved' order by moleculeSubtypeName");
		
		return molecules;
	}

	 @Override
	 public List<String> getExperimentalMoleculeSupertype(){
			
		 List<String> molecules = getHibernateTemplate().find("select distinct moleculeName from ExperimentalMolecule where status='Approved' order by moleculeName");
	     
		 	return molecules;
	 }
	
	@Override
	public ExperimentalMolecule getMolecule(String moleculeName, String moleculeSubtypeName){
		
		String toFind = "from ExperimentalMolecule where moleculeName=?";
		Object[] params;
		// A null or empty subtype switches to an is-null test, because binding null to
		// moleculeSubtypeName=? would match no row. For example, ("X", "") runs "...
		// moleculeName=? and moleculeSubtypeName is null" with one parameter.
		if(moleculeSubtypeName!=null && !"".equals(moleculeSubtypeName)) {
			toFind += " and moleculeSubtypeName=?";
			params = new Object[]{moleculeName, moleculeSubtypeName};
		} else {
			toFind += " and moleculeSubtypeName is null";
			params = new Object[]{moleculeName};
		}
		log.info("tofind is "+toFind);
		// Takes the first match. An empty result throws IndexOutOfBoundsException before the log
		// line below reads mol.
		ExperimentalMolecule mol = (ExperimentalMolecule) getHibernateTemplate().find(toFind, params).get(0);
		log.info("molecule info is " + mol.getMoleculeName() + mol.getMoleculeSubtypeName());
		return mol;
		
	}

	@Override
	public void saveMolecule(ExperimentalMolecule molecule) {
		getHibernateTemplate().saveOrUpdate(molecule);
	}
}
