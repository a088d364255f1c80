/*
 * Holds one URL with its description and id, linked back to its owning structure through getDsId,
 * which returns a whole IDataStructure.
 */
package gov.nih.ndar.model.abstraction.dictionary;

public interface IDataStructureUrl {
	public abstract Long getId();

	public abstract void setId(Long id);

	public abstract IDataStructure getDsId();

	public abstract void setDsId(IDataStructure dsId);
	
	public abstract String getUrl();
	
	public abstract void setUrl(String url);

	public abstract String getDescription() ;	
	
	public abstract void setDescription(String description);	

}
