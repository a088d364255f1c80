/*
 * Reads the TranslationValue rows of one translation rule, either as entities or as their value
 * strings alone. Both queries follow the translationRuleId association to the rule's id and bind
 * that id as a parameter, so an unknown rule yields an empty list.
 */
package gov.nih.ndar.dao.hibernate;

import gov.nih.ndar.dao.TranslationValueDao;
import gov.nih.ndar.model.TranslationValue;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("TranslationValueDao")
public class TranslationValueDaoHibernate extends NdarDaoHibernate<TranslationValue, Long> implements TranslationValueDao
{

    public TranslationValueDaoHibernate()
    {
        super(TranslationValue.class);
    }

    public TranslationValueDaoHibernate(Class<TranslationValue> persistentClass)
    {
        super(persistentClass);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<String> findTranslationValuesByTranslationRuleId(long translationRuleId){
      // Selecting only value turns the result into a list of strings, one per row, with duplicates
      // kept.
      return getHibernateTemplate().find("select value from TranslationValue where translationRuleId.id = ?", Long.valueOf(translationRuleId));
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<TranslationValue> findTranslationValueByTranslationRuleId(long translationRuleId){
      return getHibernateTemplate().find("from TranslationValue where translationRuleId.id = ?", Long.valueOf(translationRuleId));
    }
}
