/*
 * Contract for a record holding a long id, a title and an overview, plus a toMail rendering.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface ICollection {

	public long getId();
	public void setId(long id);

	public String getTitle();
	public void setTitle(String title);

	public String getOverview();
	public void setOverview(String overview);

	public String toMail(String tab);

}
