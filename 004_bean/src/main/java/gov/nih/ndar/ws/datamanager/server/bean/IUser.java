/*
 * Contract for a user: a long id, a name, a password, a long threshold and a toMail renderer.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface IUser {

	public long getId();
	public void setId(long id);
	public String getName();
	public void setName(String name);
	public String getPassword();
	public void setPassword(String password);
	public long getThreshold();
	public void setThreshold(long threshold);
	public String toMail(String tab);


}
