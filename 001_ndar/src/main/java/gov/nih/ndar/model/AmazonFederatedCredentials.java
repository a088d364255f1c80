package gov.nih.ndar.model;

import java.util.Date;

/**
 * Temporary AWS keys handed to a user for the S3 store, or the reason none were made. Plain bean,
 * so it can be sent over the data manager service.
 */
public class AmazonFederatedCredentials {

    private String accessKey;
    private String secretKey;
    private String sessionToken;
    private Date expirationDate;
    private String errorMessage;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * True when the keys could not be made; getErrorMessage tells why.
     */
    public boolean hasError() {
        return errorMessage != null;
    }
}
