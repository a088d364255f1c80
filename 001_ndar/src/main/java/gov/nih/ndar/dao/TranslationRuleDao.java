/*
 * Data access for TranslationRule records tied to data elements. It lists rules or their keys per
 * element and finds one rule by id or by element and key.
 */
package gov.nih.ndar.dao;

import gov.nih.ndar.model.TranslationRule;

import java.util.List;

public interface TranslationRuleDao extends NdarDao<TranslationRule, Long> {

    List<TranslationRule> findTranslationRulesByDataElementId(long dataElementId);

    List<String> findTranslationKeysByDataElementId(long dataElementId);

    TranslationRule findTranslationRuleById(long ruleId);

    /**
     * A rule is located by data element id and key together, and a single rule is returned.
     */
    TranslationRule findTranslationRuleByElementAndKey(long dataElementId, String key);
}
