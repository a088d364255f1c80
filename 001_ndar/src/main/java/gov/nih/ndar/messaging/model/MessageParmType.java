package gov.nih.ndar.messaging.model;

/**
 * Enum that defines the category in which the message parameter falls into. Listed definitions are:
 * RECIPIENT = the value of the parameter contains a Role or a User RoleId
 * LINK = the value of the parameter contains a URL link VARIABLE = the value of the parameter contains a string value
 */
public enum MessageParmType {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	RECIPIENT, LINK, VARIABLE;
}
