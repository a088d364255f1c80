/*
 * Reads Country rows for the countryDao repository bean, either the whole table through loadAll or
 * a single country through an id query.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.CountryDao;
import gov.nih.ndar.model.Country;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("countryDao")
public class CountryDaoHibernate extends GenericDaoHibernate<Country, Long> implements CountryDao
{
	public CountryDaoHibernate(Class<Country> persistentClass) {
		super(persistentClass);
	}
	
	public CountryDaoHibernate()
	{
		super(Country.class);
	}
	
	/**
	 * Get a list of all countries
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Country> listCountry()  {
		return getHibernateTemplate().loadAll(Country.class);
	}

	@Override
	public Country getCountryById(Long countryId) {
		// Returns the first match of the query; an unknown id leaves the list empty, so get(0)
		// throws IndexOutOfBoundsException instead of yielding null.
		Country country = (Country) getHibernateTemplate().find("from Country where id = ?", countryId).get(0);
		return country;
	}
}
