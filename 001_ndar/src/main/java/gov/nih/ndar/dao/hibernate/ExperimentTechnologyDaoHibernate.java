/*
 * Reads and saves ExperimentTechnology rows through the Hibernate template inherited from
 * GenericDaoHibernate. The list methods keep only rows whose status is 'Approved'. They return
 * whole entities, distinct molecule names, or new unsaved ExperimentTechnology objects built from
 * distinct column tuples, one object per tuple. The lookup methods match exact name combinations
 * and do not check status. Each returns the first row found and throws IndexOutOfBoundsException
 * when none match.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExperimentTechnologyDao;
import gov.nih.ndar.model.ExperimentTechnology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

/*
 * @see gov.nih.ndar.dao.ExperimentTechnologyDao
 */

@Repository("experimentTechnologyDao")
public class ExperimentTechnologyDaoHibernate extends GenericDaoHibernate<ExperimentTechnology, Long> implements ExperimentTechnologyDao{
	
	/**
	 * Hands the entity class to GenericDaoHibernate.
	 */
	public ExperimentTechnologyDaoHibernate(Class<ExperimentTechnology> persistentClass) {
        super(persistentClass);
    }

	 @Override
	 public List<ExperimentTechnology> getExperimentTechnologyAll(){
		
		 return getHibernateTemplate().find("from ExperimentTechnology where status='Approved'");
	 }
	
	 @Override
	 public List<String> getExperimentTechnologySupertype(){
			
		 // The names come back distinct and in ascending order, and the raw List from find is
		 // returned as List<String>.
		 List<String> molecules = getHibernateTemplate().find("select distinct moleculeName from ExperimentTechnology where status='Approved' order by moleculeName");
	     
		 	return molecules;
	 }

	 @Override
	 public List<ExperimentTechnology> getApplicationNames(){
			
		 // Each pair becomes a new, unsaved ExperimentTechnology that holds only the two names.
		 // row[0] is applicationName and row[1] is moleculeName, in select order. An application
		 // name repeats once per distinct molecule.
		 List<Object[]> rows = getHibernateTemplate().find("select distinct applicationName, moleculeName from ExperimentTechnology where applicationName is not null and status='Approved' order by applicationName");
	     List<ExperimentTechnology> results = new ArrayList<ExperimentTechnology>();
	     Iterator<Object[]> iter = rows.iterator();
	     while(iter.hasNext()){
	    	 
	    	 Object[] row = iter.next();
	    	 ExperimentTechnology technology = new ExperimentTechnology();
	    	 technology.setMoleculeName((String)row[1]);
		     technology.setApplicationName((String)row[0]);
		     results.add(technology);
	     }
	     
		 	return results;
	 }
	 
	 @Override
	 public List<ExperimentTechnology> getApplicationSubtypeNames(){
			
		 // Two distinct queries run here: one for rows that have an application subtype, and one
		 // for rows without one, where the technology name is fetched in the subtype's place.
		 List<Object[]> appSubtypes = getHibernateTemplate().find("select distinct applicationSubtype, applicationName, moleculeName from ExperimentTechnology where applicationSubtype is not null and applicationName is not null and status='Approved' order by applicationSubtype");
		 List<Object[]> technologies = getHibernateTemplate().find("select distinct technologyName, applicationName, moleculeName from ExperimentTechnology where applicationSubtype is null and applicationName is not null and status='Approved' order by technologyName");
	     List<ExperimentTechnology> results = new ArrayList<ExperimentTechnology>();
	     // Technology rows are added first, in technologyName order, and then subtype rows, in
	     // applicationSubtype order. The two runs are not sorted together, so a name found by both
	     // queries appears twice.
	     Iterator<Object[]> techIter = technologies.iterator();
	     while(techIter.hasNext()){
	    	 Object[] row = techIter.next();
	    	 String techName = (String)row[0];
	    	 String appName = (String)row[1];
	    	 
	    	 ExperimentTechnology technology = new ExperimentTechnology();
	    	 technology.setApplicationName(appName);
		     // The technology name goes into the applicationSubtype field, so callers read one
		     // field for either kind. For example, the row ("T", "A", "M") gives applicationName
		     // "A", applicationSubtype "T" and moleculeName "M".
		     technology.setApplicationSubtype(techName);
		     technology.setMoleculeName((String)row[2]);
		     results.add(technology);
	     }
	     techIter = appSubtypes.iterator();
	     while(techIter.hasNext()){
	    	 Object[] row = techIter.next();
	    	 String subtype = (String)row[0];
	    	 String appName = (String)row[1];
	    	 
	    	 ExperimentTechnology technology = new ExperimentTechnology();
	    	 technology.setApplicationName(appName);
		     technology.setApplicationSubtype(subtype);
		     technology.setMoleculeName((String)row[2]);
		     results.add(technology);
	     }
		 	return results;
	 }
	 
	 @Override
	 public List<ExperimentTechnology> getTechnologyNames(){
		 // The first query takes rows that have an application subtype and fills each field from
		 // its own column.
		 List<Object[]> techNames = getHibernateTemplate().find("select distinct technologyName, applicationSubtype, applicationName, moleculeName from ExperimentTechnology where applicationSubtype is not null and status='Approved' order by technologyName");
	     List<ExperimentTechnology> results = new ArrayList<ExperimentTechnology>();
	     Iterator<Object[]> iter = techNames.iterator();
	     while(iter.hasNext()){
	    	 
	    	 Object[] row = iter.next();
	    	 ExperimentTechnology technology = new ExperimentTechnology();
	    	 technology.setTechnologyName((String)row[0]);
		     technology.setApplicationSubtype((String)row[1]);
		     technology.setApplicationName((String)row[2]);
		     technology.setMoleculeName((String)row[3]);
		     results.add(technology);
	     }
	     // For rows without an application subtype, each value moves one field down:
	     // technologySubtype lands in technologyName, and technologyName lands in
	     // applicationSubtype. technologySubtype is not filtered for null, so such a row gives an
	     // element with a null technologyName.
	     List<Object[]> techSubtypes = getHibernateTemplate().find("select distinct technologySubtype, technologyName, applicationName, moleculeName from ExperimentTechnology where applicationSubtype is null and status='Approved' order by technologyName");
		 iter = techSubtypes.iterator();
		 while(iter.hasNext()){
		    	 
		    	 Object[] row = iter.next();
		    	 ExperimentTechnology technology = new ExperimentTechnology();
		    	 technology.setTechnologyName((String)row[0]);
			     technology.setApplicationSubtype((String)row[1]);
			     technology.setApplicationName((String)row[2]);
			     technology.setMoleculeName((String)row[3]);
			     results.add(technology);
		 }
		 
		 	return results;
	 }
	 
	 @Override
	 public ExperimentTechnology getTechnologyByNames(String moleculeName, String applicationName, String technologyName){
		 // Both subtype columns must be null, so only plain technology rows are found.
		 ExperimentTechnology technology = (ExperimentTechnology) getHibernateTemplate().find("from ExperimentTechnology where moleculeName=? and applicationName=? and technologyName=? and applicationSubtype is null and technologySubtype is null", new Object[]{moleculeName, applicationName, technologyName}).get(0);
		 return technology;
	 }
	 
	 @Override
	 public ExperimentTechnology getTechnologyByAppSubtype(String moleculeName, String applicationName, String applicationSubtype, String technologyName){
		 // The parameter array follows the order of the ? marks in the query, with technologyName
		 // before applicationSubtype, not the order of the method's arguments. Reordering only one
		 // of the two binds values to the wrong columns.
		 ExperimentTechnology technology = (ExperimentTechnology) getHibernateTemplate().find("from ExperimentTechnology where moleculeName=? and applicationName=? and technologyName=? and applicationSubtype=? and technologySubtype is null", new Object[]{moleculeName, applicationName, technologyName, applicationSubtype}).get(0);
		 return technology;
	 }
	 
	 @Override
	 public ExperimentTechnology getTechnologyByTechSubtype(String moleculeName, String applicationName, String technologyName, String technologySubtype){
		 // The same ordering rule applies here: technologySubtype is bound fourth, and the
		 // application subtype must be null.
		 ExperimentTechnology technology = (ExperimentTechnology) getHibernateTemplate().find("from ExperimentTechnology where moleculeName=? and applicationName=? and technologyName=? and technologySubtype=? and applicationSubtype is null", new Object[]{moleculeName, applicationName, technologyName, technologySubtype}).get(0);
		 return technology;
	 }

	 @Override
	 public ExperimentTechnology getTechnology(String moleculeName, String applicationName, String applicationSubtype, String technologyName, String technologySubtype){
		 // All five columns are compared with =, so under SQL rules a null argument matches no
		 // row. Rows with a null subtype are reached through the three lookups above.
		 ExperimentTechnology technology = (ExperimentTechnology) getHibernateTemplate().find("from ExperimentTechnology where moleculeName=? and applicationName=? and technologyName=? and technologySubtype=? and applicationSubtype=?", new Object[]{moleculeName, applicationName, technologyName, technologySubtype, applicationSubtype}).get(0);
		 return technology;
	 }
	 
	 @Override
	 public boolean isApplicationSubtype(String subtypeName){
		 // Checks every row regardless of status and returns true when at least one row's
		 // applicationSubtype equals the given name.
		 List<ExperimentTechnology> techs = getHibernateTemplate().find("from ExperimentTechnology where applicationSubtype=?", subtypeName);
		 if(techs!=null && techs.size()>0){
		 	return true;
		 }else{
			 return false;
		 }
	 }

	@Override
	public void saveTechnology(ExperimentTechnology technology) {
		// saveOrUpdate inserts a transient object and updates a detached or persistent one.
		getHibernateTemplate().saveOrUpdate(technology);
	}
}
