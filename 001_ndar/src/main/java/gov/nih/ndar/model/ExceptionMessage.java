/*
 * Stores one recorded failure as a row of EXCEPTION_MESSAGES: the user it belongs to, when it
 * happened, the action and action name, the exception type and its trace text. The column mapping
 * is read from the annotated getters. tokenize and the String constructor turn an instance into a
 * delimited line and back, but that round trip carries only the action and trace, so the user,
 * type, action name and timestamp are lost. Equality rests on the database id alone.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "EXCEPTION_MESSAGES")
public class ExceptionMessage extends BaseObject implements Serializable {
    
    private static final long serialVersionUID = 1L;
    private Long id;
    private User user_id;
    private Date created_timestamp;
    private String exception_action;
    private String action_name;
    private String exception_type;
    private String exception_trace;
    private static final String DELIMITER="|##|";
    
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EXCEPTION_MESSAGES_SEQ")
    @SequenceGenerator(name = "EXCEPTION_MESSAGES_SEQ", sequenceName = "EXCEPTION_MESSAGES_SEQ", allocationSize = 1)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    public ExceptionMessage(){
    }
    
    public ExceptionMessage(User user_id,Date created_timestamp, 
            String exception_action, String action_name, String exception_type, String exception_trace){
        
        this.user_id = user_id;
        this.created_timestamp = created_timestamp;
        this.exception_action = exception_action;
        this.action_name = action_name;
        this.exception_type = exception_type;
        this.exception_trace = exception_trace;
    }
    
    /**
     * StringTokenizer treats every character of DELIMITER as a separator on its own, so any '|' or
     * '#' inside a value also splits it. Fewer than three tokens makes nextToken throw
     * NoSuchElementException. The leading timestamp is skipped; only the action and trace are
     * filled and every other field stays null.
     */
    public ExceptionMessage(String delimitedState){
        // Runs of separator characters yield no empty tokens, so an empty action or trace leaves
        // too few tokens and ends in that exception.
        StringTokenizer tokenizer = new StringTokenizer(delimitedState, DELIMITER);
        tokenizer.nextToken();
        exception_action = tokenizer.nextToken();
        exception_trace = tokenizer.nextToken();
    }
    
    /**
     * A null field is written as the text null and the timestamp uses Date.toString, so action
     * save with trace x gives the timestamp text followed by |##|save|##|x.
     */
    public String tokenize(){
        return created_timestamp+DELIMITER +
                exception_action+DELIMITER +
                exception_trace;
    }
    
    @ManyToOne
    @JoinColumn(name = "USER_ID")
    public User getUserId() {
        return user_id;
    }
    
    public void setUserId(User user_id) {
        this.user_id = user_id;
    }
    
    @Column(name = "CREATED_TIMESTAMP")
    public Date getCreatedTimestamp() {
        return created_timestamp;
    }
    
    public void setCreatedTimestamp(Date created_timestamp) {
        this.created_timestamp = created_timestamp;
    }

    @Column(name = "EXCEPTION_ACTION")
    public String getExceptionAction() {
        return exception_action;
    }

    public void setExceptionAction(String exception_action) {
        this.exception_action = exception_action;
    }

    @Column(name = "ACTION_NAME")
    public String getActionName() {
        return action_name;
    }

    public void setActionName(String action_name) {
        this.action_name = action_name;
    }
    
    @Column(name = "EXCEPTION_TYPE")
    public String getExceptionType() {
        return exception_type;
    }

    public void setExceptionType(String exception_type) {
        this.exception_type = exception_type;
    }

    @Column(name = "EXCEPTION_TRACE")
    public String getExceptionTrace() {
        return exception_trace;
    }

    public void setExceptionTrace(String exception_trace) {
        this.exception_trace = exception_trace;
    }

    @Override
    public boolean equals(Object obj) {
        // Unsaved messages have a null id, so each equals only itself; two saved rows with the
        // same id are equal whatever their other fields hold.
        return this == obj || (obj instanceof ExceptionMessage && id != null && id.equals(((ExceptionMessage) obj).getId()));
    }
    
    @Override
    public int hashCode() {
        // A constant stays consistent with equals even when the id is assigned after the object
        // was hashed, at the cost of every instance sharing one hash bucket.
        return 0;
    }
    
    @Override
    public String toString(){
        return tokenize();
    }

    @Transient
    public String getTimeFormat() {
        // Not mapped to a column; formats only the time of day, in the default locale's short
        // style, and needs created_timestamp to be set.
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(created_timestamp);
    }
    
    public void setTimeFormat(String format) {
        // getTimeFormat is derived from the created timestamp, so there is nothing to store.
    }

}
