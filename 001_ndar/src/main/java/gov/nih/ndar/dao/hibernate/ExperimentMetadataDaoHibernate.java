/*
 * Loads experiment metadata for one or many experiment ids. It selects distinct column tuples and
 * builds new ExperimentMetadata objects from them, instead of loading managed entities. The
 * single-id method delegates to the collection method and keeps only the first result.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.ExperimentMetadataDao;
import gov.nih.ndar.model.ExperimentMetadata;
import gov.nih.ndar.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ExperimentMetadataDaoHibernate extends GenericDaoHibernate<ExperimentMetadata, Long> implements
        ExperimentMetadataDao {

    public ExperimentMetadataDaoHibernate(Class<ExperimentMetadata> persistentClass) {
        super(persistentClass);
    }

	@Override
	public List<ExperimentMetadata> getMetadataByExperimentId(Collection<Long> values) {
		// A null or empty collection is rejected, so the IN list below always has at least one
		// placeholder.
		if (values == null) {
			throw new IllegalArgumentException("values == null");
		}
		
		if (values.isEmpty()) {
			throw new IllegalArgumentException("values.size < 1");
		}
		
		StringBuilder str = new StringBuilder();
		// Adds one ? placeholder per id; for example, three ids give "?,?,?" once the trailing
		// comma is trimmed, bound in the iteration order of values.
		for (int i = 0, count = values.size(); i < count; i++) {
			str.append("?,");
		}
		
		//remove last comma if needed
		if (str.length() > 0) {
			// values is never empty at this point, so the trim always runs.
			str.setLength(str.length() - 1);
		}
		
		String hql = String.format(
				"SELECT DISTINCT m.experimentId, m.name, m.molecule, m.applicationName" +
						", m.applicationSubtype, m.technologyName, m.technologySubtype" +
						", m.experimentPlatform, m.platform" +
				" FROM ExperimentMetadata m" +
				" WHERE m.experimentId IN (%s)",
				str.toString());
		
		// Each row holds the selected columns in SELECT order, which the indices 0 to 8 below
		// follow.
		List<Object[]> rows = getHibernateTemplate().find(hql, Util.toArray(values, Long.class));
		List<ExperimentMetadata> results = new ArrayList<ExperimentMetadata>(rows.size());
		
		for (Object[] row : rows) {
			if (row == null) {
				continue;
			}
			
			// Each new object carries only the nine selected fields.
			ExperimentMetadata metadata = new ExperimentMetadata();
			
			metadata.setExperimentId((Long)row[0]);
			metadata.setName((String)row[1]);
			metadata.setMolecule((String)row[2]);
			metadata.setApplicationName((String)row[3]);
			metadata.setApplicationSubtype((String)row[4]);
			metadata.setTechnologyName((String)row[5]);
			metadata.setTechnologySubtype((String)row[6]);
			metadata.setExperimentPlatform((String)row[7]);
			metadata.setPlatform((String)row[8]);
			
			results.add(metadata);
		}
		
		return results;
	}

	@Override
	public ExperimentMetadata getMetadataByExperimentId(Long id) {
		// An experiment can yield several distinct tuples; only the first one is returned.
		List<ExperimentMetadata> results = getMetadataByExperimentId(Arrays.asList(id));
		if (results.isEmpty()) {
			return null;
		}
		return Util.first(results);
	}
}
