/*
 * Abstracts one accession record as three string properties: the accession value, its type, and a
 * validity result.
 */
package gov.nih.ndar.ws.accession.server.bean;

public interface IAccession {
	public abstract String getAccession();

	public abstract void setAccession(String value);

	public abstract String getType();

	public abstract void setType(String value);

	public abstract String getValid();

	public abstract void setValid(String value);

}
