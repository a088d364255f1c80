/*
 * Persisted queue entry that pairs one Message with the User it targets. Both are many-to-one
 * links through join columns, so many entries can share a message or a user. JPA mapping is read
 * from the getters, and ids come from MESSAGE_QUEUE_SEQ one value per insert.
 */
package gov.nih.ndar.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "MESSAGE_QUEUE")
public class MessageQueue implements Serializable {

    private static final long serialVersionUID = 8443298239906283379L;
    private Long id;
    private String messaged;
    private User targetUser;
    private Message message;

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MESSAGE_QUEUE_SEQ")
    @SequenceGenerator(name = "MESSAGE_QUEUE_SEQ", sequenceName = "MESSAGE_QUEUE_SEQ", allocationSize = 1)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTargetUser(User targetUser) {
        this.targetUser = targetUser;
    }

    @ManyToOne
    @JoinColumn(name = "TARGET_USER_ID")
    public User getTargetUser() {
        return this.targetUser;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @ManyToOne
    @JoinColumn(name = "MESSAGE_ID")
    public Message getMessage() {
        return this.message;
    }
}
