/*
 * Looks up Keyword records and lists keywords with how many KeywordElement rows use each,
 * optionally narrowed by name.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.KeywordDao;
import gov.nih.ndar.model.Keyword;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("keywordDao")
public class KeywordDaoHibernate extends GenericDaoHibernate<Keyword,Long> implements KeywordDao 
{
	public KeywordDaoHibernate(Class<Keyword> persistentClass) {
		super(persistentClass);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Keyword getKeywordByName(String name)
	{
		// No wildcards are added, so this is an exact-text match unless name itself carries % or
		// _. Zero matches and several matches both give null.
		List<Keyword> matches = getHibernateTemplate().find("from Keyword k where k.keywordName like ?", name);
		if( matches.size() == 1) return matches.get(0);
		return null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> searchKeywords()
	{
		// The right outer join keeps keywords that have no elements, and count over their null
		// ke.keyword.id gives 0. Each row is id, name, count.
		return getHibernateTemplate().find("select distinct k.id, k.keywordName, count(ke.keyword.id) " +
							"from KeywordElement ke right outer join ke.keyword as k " +
							"group by k.id, k.keywordName " +
							"order by k.keywordName");	
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> searchKeywordsByFirstLetter(String firstLetter)
	{
		// This is a case-insensitive prefix match: firstLetter "a" becomes "a%" and matches both
		// "apple" and "Apple".
		return getHibernateTemplate().find("select distinct k.id, k.keywordName, count(ke.keyword.id) " +
				"from KeywordElement ke right outer join ke.keyword as k " +
				"where upper(k.keywordName) like upper(?) " +
				"group by k.id, k.keywordName " +
				"order by k.keywordName", firstLetter + "%");		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object[]> searchKeywordsByKey(String key)
	{
		// The pattern "%key%" matches the key anywhere in the name.
		return getHibernateTemplate().find("select distinct k.id, k.keywordName, count(ke.keyword.id) " +
				"from KeywordElement ke right outer join ke.keyword as k " +
				"where upper(k.keywordName) like upper(?) " +
				"group by k.id, k.keywordName " +
				"order by k.keywordName", "%" + key + "%");		
	}

}
