/*
 * Contract for one file of a query package: ids for the file, package and site, a path, an alias,
 * a size and an association flag.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface IQueryPackageFile {
	public long getId();
    public void setId(long value);
    public long getPackageId();
    public void setPackageId(long value);
    public String getPath();
    public void setPath(String value);
    public String getAlias();
    public void setAlias(String value);
    public long getSftpSiteId();
    public void setSftpSiteId(long value);
    public long getFileSize();
    public void setFileSize(long size);
    public boolean getIsAssociated();
    public void setIsAssociated(boolean isAssociated);
    /**
     * Redeclaring toString only documents it, since every class inherits one from Object.
     */
    @Override
    public String toString();
}
