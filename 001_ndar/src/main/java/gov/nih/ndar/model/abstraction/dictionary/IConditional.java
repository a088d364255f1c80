package gov.nih.ndar.model.abstraction.dictionary;

/**
 * A value range that applies to an element under a constraint.
 */
public interface IConditional {

	public abstract Long getId();

	public abstract void setId(Long id);

	/**
	 * Despite its name, this returns the owning element object itself, not an id.
	 */
	public abstract IDataElement getMeId();

	public abstract void setMeId(IDataElement meId);

	public abstract String getConstraint();

	public abstract void setConstraint(String constraint);

	public abstract String getValueRange();

	public abstract void setValueRange(String valueRange);

}
