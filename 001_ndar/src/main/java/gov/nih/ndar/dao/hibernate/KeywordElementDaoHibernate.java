/*
 * Finds and deletes KeywordElement rows, which pair a keyword with a data element, by element id,
 * keyword id or both.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.KeywordElementDao;
import gov.nih.ndar.model.KeywordElement;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("keywordElementDao")
public class KeywordElementDaoHibernate extends GenericDaoHibernate<KeywordElement,Long> implements KeywordElementDao 
{
	public KeywordElementDaoHibernate(Class<KeywordElement> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean deleteKeywordElementsByElement(long deId)
	{
		// Each matched row has its element and keyword links cleared and saved before the rows are
		// deleted. The method returns true whenever no exception is thrown.
		List<KeywordElement> keywordElements = getHibernateTemplate().find("from KeywordElement ke where ke.de = '" + deId + "'");
		
		for(KeywordElement ke : keywordElements) {
			ke.setDe(null);
			ke.setKeyword(null);
		}
		getHibernateTemplate().saveOrUpdateAll(keywordElements);
		getHibernateTemplate().deleteAll(keywordElements);
		
		return true;
	}
	
	@Override
	public boolean deleteKeywordElementsByComposite(long deId, long keywordId)
	{
		// A bulk HQL delete runs in the database without loading the rows, so KeywordElement
		// objects already held in the session are not updated. The like has no wildcards, so it
		// compares the id text exactly.
		getHibernateTemplate().bulkUpdate("delete from KeywordElement ke where ke.de.id like '" + deId + "' " +
										"and ke.keyword.id like '" + keywordId + "'");
		
		return true;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<KeywordElement> getKeywordElementListByComposite(long keywordId, long deId)
	{
		// Returns the rows that pair exactly this keyword with this element.
		return getHibernateTemplate().find("from KeywordElement ke where ke.keyword.id = '" + keywordId + "' " +
																   "and ke.de.id = '" + deId + "'");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<KeywordElement> getKeywordElementListByKeyword(long keywordId)
	{
		return getHibernateTemplate().find("from KeywordElement ke where ke.keyword.id = '" + keywordId + "'");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<KeywordElement> getKeywordElementListByElement(long deId)
	{
		return getHibernateTemplate().find("from KeywordElement ke where ke.de.id = '" + deId + "'");
	}
}
