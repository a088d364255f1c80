/*
 * Maps a QUERY_PACKAGE_FILE row describing one file of a download package: its path, SFTP site id,
 * alias, size, associated-file flag and creation date. The package and the site are plain Long
 * columns rather than entity links, so loading a file never loads or checks either one. Equality
 * and hash use id, package id, path and alias. Size, site, flag and date are left out, so filling
 * in the size after processing changes neither equality nor the hash.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entity for QUERY_PACKAGE_FILE: one file of a download package. PACKAGE_ID is the id of the
 * package's USER_DOWNLOAD_QUEUE row. A null file size means the file is not processed yet.
 */
@Entity
@Table(name = "QUERY_PACKAGE_FILE")
public class QueryPackageFile extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Long packageId;
    private String path;
    private String alias;
    private Long sftpSiteId;
    private Long fileSize;
    private Boolean isAssociated;
    private Date createdDate;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "QUERY_PACKAGE_FILE_SEQ")
    @SequenceGenerator(name = "QUERY_PACKAGE_FILE_SEQ", sequenceName = "QUERY_PACKAGE_FILE_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A plain Long rather than a mapped relation, so setting it loads nothing and checks nothing.
     */
    @Column(name = "PACKAGE_ID")
    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    @Column(name = "PATH")
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Column(name = "ALIAS")
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Column(name = "SFTP_SITE_ID")
    public Long getSftpSiteId() {
        return sftpSiteId;
    }

    public void setSftpSiteId(Long sftpSiteId) {
        this.sftpSiteId = sftpSiteId;
    }

    @Column(name = "FILE_SIZE")
    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * The bean property isAssociated maps the IS_ASSOCIATED_FILE column; it is boxed, so it stays
     * null when the column is null.
     */
    @Column(name = "IS_ASSOCIATED_FILE")
    public Boolean getIsAssociated() {
        return isAssociated;
    }

    public void setIsAssociated(Boolean isAssociated) {
        this.isAssociated = isAssociated;
    }

    @Column(name = "CREATED_DATE")
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Files of a package that is not saved yet have no id, so the path and alias take part too.
     */
    @Override
    public boolean equals(Object o) {
        // Returns true at once for the same object, before any field comparison.
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueryPackageFile)) {
            return false;
        }
        QueryPackageFile other = (QueryPackageFile) o;
        // Null matches null, so two unsaved files of the same package with the same path and alias
        // are equal; a different alias keeps them apart even when the path is the same.
        return new EqualsBuilder().append(id, other.id).append(packageId, other.packageId).append(path, other.path)
                .append(alias, other.alias).isEquals();
    }

    @Override
    public int hashCode() {
        // With id 5 and the other three fields null: (17*37+5) = 634, then 634*37 = 23458, then
        // 23458*37 = 867946, then 867946*37 = 32114002.
        return new HashCodeBuilder(17, 37).append(id).append(packageId).append(path).append(alias).toHashCode();
    }

    @Override
    public String toString() {
        // Prints the file size along with the identifying fields, but not the site, flag or date.
        return new ToStringBuilder(this).append("id", id).append("packageId", packageId).append("path", path)
                .append("alias", alias).append("fileSize", fileSize).toString();
    }
}
