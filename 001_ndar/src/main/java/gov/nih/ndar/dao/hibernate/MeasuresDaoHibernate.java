/*
 * Reads the Measure rows of one study in ascending id order and deletes them all with one HQL
 * statement.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.MeasuresDao;
import gov.nih.ndar.model.study.Measure;

import java.util.List;

public class MeasuresDaoHibernate extends NdarDaoHibernate<Measure, Long> implements MeasuresDao {

	public MeasuresDaoHibernate(Class<Measure> persistentClass) {
		super(persistentClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Measure> getMeasuresByStudy(Long studyId) {
		return getHibernateTemplate().find("FROM Measure WHERE studyId = ? ORDER BY id ASC", studyId);
	}

	/**
	 * The HQL delete runs directly in the database, so Measure objects already loaded in the
	 * session are not removed from it.
	 */
	@Override
	public int removeByStudy(Long studyId) {
		// One bulk delete; the count of rows removed is returned.
		return getHibernateTemplate().bulkUpdate("DELETE FROM Measure WHERE studyId = ?", studyId);
	}
}
