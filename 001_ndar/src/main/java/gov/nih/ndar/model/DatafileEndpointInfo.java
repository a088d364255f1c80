/*
 * Maps a DATAFILE_ENDPOINT_INFO row: a titled endpoint with protocol, host, port, user name,
 * password, path and a federated flag, each getter reading its own column one to one. Unlike the
 * other entities here, it keeps the identity equality and hash of Object, so two objects loaded
 * for the same row in different sessions are not equal. toString prints only id, title, protocol,
 * host and port.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entity for DATAFILE_ENDPOINT_INFO: where package and submission files are kept. The protocol
 * "s3" means an S3 store whose user name and password are the access and secret keys; any other
 * endpoint is an SFTP host. The port is kept as text.
 */
@Entity
@Table(name = "DATAFILE_ENDPOINT_INFO")
public class DatafileEndpointInfo extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String title;
    private String protocol;
    private String host;
    private String port;
    private String username;
    private String password;
    private String path;
    /**
     * An Integer, so it is null when IS_FEDERATED is null, and unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer isFederated;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DATAFILE_ENDPOINT_INFO_SEQ")
    @SequenceGenerator(name = "DATAFILE_ENDPOINT_INFO_SEQ", sequenceName = "DATAFILE_ENDPOINT_INFO_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "TITLE")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Column(name = "PROTOCOL")
    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Column(name = "HOST")
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Column(name = "PORT")
    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @Column(name = "USERNAME")
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Column(name = "PASSWORD")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "PATH")
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Column(name = "IS_FEDERATED")
    public Integer getIsFederated() {
        return isFederated;
    }

    public void setIsFederated(Integer isFederated) {
        this.isFederated = isFederated;
    }

    @Override
    public boolean equals(Object o) {
        // Identity only: a Set holding this object finds it again only through the same instance,
        // not through a reloaded copy of the same row.
        return this == o;
    }

    @Override
    public int hashCode() {
        // Matches equals: the identity hash is fixed per object and ignores every field, so
        // changing the host or id does not move the object within a HashSet.
        return System.identityHashCode(this);
    }

    @Override
    public String toString() {
        // The password is left out.
        return new ToStringBuilder(this).append("id", id).append("title", title).append("protocol", protocol)
                .append("host", host).append("port", port).toString();
    }
}
