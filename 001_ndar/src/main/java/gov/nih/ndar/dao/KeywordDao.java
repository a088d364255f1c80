/*
 * Data access for Keyword entities. It adds a single-result lookup by name and three searches
 * returning Object[] rows: unfiltered, by key, or by first letter.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.Keyword;

import java.util.List;

public interface KeywordDao extends GenericDao<Keyword, Long> {
    public Keyword getKeywordByName(String keywordName);
    public  List<Object[]> searchKeywords();
    public List<Object[]> searchKeywordsByKey(String key);
    public List<Object[]> searchKeywordsByFirstLetter(String firstLetter);
}
