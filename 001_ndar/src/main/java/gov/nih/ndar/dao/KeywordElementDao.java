package gov.nih.ndar.dao;

import gov.nih.ndar.model.KeywordElement;

import java.util.List;

public interface KeywordElementDao extends GenericDao<KeywordElement, Long> {

    public boolean deleteKeywordElementsByElement(long elementId);

    /**
     * Composite links are selected by type and id together, here and in the list lookup below.
     */
    public boolean deleteKeywordElementsByComposite(long compType, long compId);

    public List<KeywordElement> getKeywordElementListByElement(long meId);

    public List<KeywordElement> getKeywordElementListByKeyword(long keywordId);

    public List<KeywordElement> getKeywordElementListByComposite(long compType, long compositeId);

}
