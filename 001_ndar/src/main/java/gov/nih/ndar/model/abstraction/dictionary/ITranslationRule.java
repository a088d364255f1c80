/*
 * Defines a translation rule identified by a string key, tied to one data element and carrying a
 * set of ITranslationValue entries; each implementer must supply its own toString.
 */
package gov.nih.ndar.model.abstraction.dictionary;

import java.util.Set;

public interface ITranslationRule {

	public abstract Long getId();

	public abstract void setId(Long id);

	public abstract IDataElement getDataElementId();

	public abstract void setDataElementId(IDataElement dataElementId);

	public abstract String getKey();

	public abstract void setKey(String key);

	public abstract Set<ITranslationValue> getValueList();

	public abstract void setValueList(Set<ITranslationValue> valueList);

	@Override
	public abstract String toString();

}
