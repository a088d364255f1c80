package gov.nih.ndar.dao;

import gov.nih.ndar.model.KeywordElement;

import java.util.List;

public interface KeywordElementDao extends GenericDao<KeywordElement, Long> {

    public boolean deleteKeywordElementsByElement(long elementId);

    /**
     * Composite links are selected by data element id and keyword id together, here and in the list
     * lookup below, which takes the two ids in the opposite order.
     */
    public boolean deleteKeywordElementsByComposite(long deId, long keywordId);

    public List<KeywordElement> getKeywordElementListByElement(long deId);

    public List<KeywordElement> getKeywordElementListByKeyword(long keywordId);

    public List<KeywordElement> getKeywordElementListByComposite(long keywordId, long deId);

}
