/*
 * Reads TranslationRule entities, which pair a key with a data element, by data element, by rule
 * id, or by element and key together. Two lookups return lists, and one of them returns just the
 * key strings. The single-rule lookups take the first match of a query.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.TranslationRuleDao;
import gov.nih.ndar.model.TranslationRule;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("TranslationRuleDao")
public class TranslationRuleDaoHibernate extends NdarDaoHibernate<TranslationRule, Long> implements TranslationRuleDao
{

    public TranslationRuleDaoHibernate()
    {
        super(TranslationRule.class);
    }

    public TranslationRuleDaoHibernate(Class<TranslationRule> persistentClass)
    {
        super(persistentClass);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<TranslationRule> findTranslationRulesByDataElementId(long dataElementId)
    {
        return getHibernateTemplate().find("from TranslationRule where dataElementId.id = ?", Long.valueOf(dataElementId));
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<String> findTranslationKeysByDataElementId(long dataElementId){
        // Only the key property is selected, so the list holds strings rather than rules.
        return getHibernateTemplate().find("select key from TranslationRule where dataElementId.id = ?", Long.valueOf(dataElementId));
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public TranslationRule findTranslationRuleById(long ruleId){
      // If no rule has this id, get(0) throws IndexOutOfBoundsException instead of returning null.
      return (TranslationRule) getHibernateTemplate().find("from TranslationRule where id = ?", Long.valueOf(ruleId)).get(0); 
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public TranslationRule findTranslationRuleByElementAndKey(long dataElementId, String key){
        return (TranslationRule) 
        getHibernateTemplate().find("from TranslationRule where dataElementId.id = '" + dataElementId + "' and key = ?", key).get(0); 
    }
}
