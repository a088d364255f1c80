/*
 * Persistence contract for countries: a full listing and lookup by Long id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Country;

import java.util.List;

public interface CountryDao extends GenericDao<Country, Long> {

	public List<Country> listCountry();
	public Country getCountryById(Long cntryId);
}
