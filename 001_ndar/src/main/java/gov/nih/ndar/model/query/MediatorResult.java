package gov.nih.ndar.model.query;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.GenericNdarException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries an exception across XML as its class name and message. getResult throws it again on the
 * receiving side.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="MediatorResult", namespace="http://gov/nih/ndar/model/query")
@XmlRootElement
public class MediatorResult {

	private String classname;
	private String message;

	public MediatorResult(AbstractNdarException ex) {
		if (ex == null) {
			throw new IllegalArgumentException("ex == null");
		}
		this.classname = ex.getClass().getName();
		// The stored message is the combined getMessage(), "null" when the exception has none, so
		// it still counts as a failure. After rebuilding, "bad id" comes back as "bad id".
		this.message = String.valueOf(ex.getMessage());
	}
	
	public MediatorResult() {}
	
	public boolean getResult() throws AbstractNdarException{
		// Both fields must be set to count as a failure. An instance from the no-arg constructor
		// returns true.
		if (classname != null && message != null) {
			
			AbstractNdarException e = null;
			try {
				// Only instantiate exception types; the class name comes from serialized input.
				e = Class.forName(this.classname, false, MediatorResult.class.getClassLoader())
						.asSubclass(AbstractNdarException.class).newInstance();
				e.setSpecificInfo(this.message);
			} catch (Exception ex) {
				// Falls back if the class is unknown, is not an AbstractNdarException, or has no
				// public no-arg constructor. The original message is kept, with the reflection error
				// as the cause.
				e = new GenericNdarException(ex);
				e.setSpecificInfo(this.message);
			}
			
			throw e;
		}
		return true;
	}
}
