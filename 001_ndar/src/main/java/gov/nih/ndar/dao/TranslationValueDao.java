/*
 * Data access for TranslationValue records, listed per translation rule id.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.TranslationValue;

import java.util.List;

public interface TranslationValueDao extends NdarDao<TranslationValue, Long> {
    /**
     * Returns only the value strings; the next method returns full TranslationValue entities for
     * the same rule id.
     */
    List<String> findTranslationValuesByTranslationRuleId(long translationRuleId);
    List<TranslationValue> findTranslationValueByTranslationRuleId(long translationRuleId);
}
