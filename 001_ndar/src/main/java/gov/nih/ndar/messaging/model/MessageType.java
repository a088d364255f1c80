package gov.nih.ndar.messaging.model;

/**
 * Enum that defines the type of message_template.
 */
public enum MessageType {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	NONE, EMAIL, DASHBOARD
}
