/*
 * Describes a data-dictionary element as a bean-style contract: paired getters and setters for its
 * two ids, text fields, size, position and requirement rules, plus links to conditional and
 * translation-rule objects. The keyword and alias lists can only be read, with no setter, so
 * implementations decide how those collections are filled. Translation rules can be read as a
 * whole set or fetched one at a time by a string key.
 */
package gov.nih.ndar.model.abstraction.dictionary;

import java.util.Collection;
import java.util.Set;

public interface IDataElement {
	public abstract Long getMeId();

	public abstract void setMeId(Long meId);

	public abstract Long getDeId();

	public abstract void setDeId(Long deId);

	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getDescription();

	public abstract void setDescription(String description);

	public abstract String getTypeString();

	public abstract void setTypeString(String typeString);

	public abstract String getValueRange();

	public abstract void setValueRange(String valueRange);

	public abstract String getNotes();

	public abstract void setNotes(String notes);

	public abstract Integer getSize();

	public abstract void setSize(Integer size);

	public abstract String getFormat();

	public abstract void setFormat(String format);

	public abstract String getShortDescription();

	public abstract void setShortDescription(String shortDescription);

	public abstract String getUnitString();

	public abstract void setUnitString(String unitString);

	public abstract String getTestData();

	public abstract void setTestData(String testData);

	public abstract Integer getPosition();

	public abstract void setPosition(Integer position);

	/**
	 * Whether an element is required is held as a String, not a boolean, and the required and
	 * prohibited conditions are plain strings kept apart from the set of IConditional objects.
	 */
	public abstract String getRequired();

	public abstract void setRequired(String required);

	public abstract String getRequiredCondition();

	public abstract void setRequiredCondition(String requiredCondition);

	public abstract String getProhibitedCondition();

	public abstract void setProhibitedCondition(String prohibitedCondition);

	public abstract Set<IConditional> getConditionals();

	public abstract void setConditionals(Set<IConditional> conditionals);

	public abstract String getSection();

	public abstract void setSection(String section);

	public abstract Collection<String> getKeywordList();

	public abstract Collection<String> getAliasList();

	public abstract Set<ITranslationRule> getTranslationRules();

	public abstract void setTranslationRules(Set<ITranslationRule> translationRules);

	public abstract ITranslationRule getTranslationRuleByKey(String key);

}
