/*
 * Holds one string value of a translation rule, with its id and a back-link to the owning
 * ITranslationRule.
 */
package gov.nih.ndar.model.abstraction.dictionary;

public interface ITranslationValue {

	public abstract Long getId();

	public abstract void setId(Long id);

	public abstract ITranslationRule getTranslationRuleId();

	public abstract void setTranslationRuleId(
			ITranslationRule translationRuleId);

	public abstract String getValue();

	public abstract void setValue(String value);

}
