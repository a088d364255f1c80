/*
 * Built either empty or with both info text and a cause, both forwarded to AbstractNdarException;
 * it has no constructor taking info text alone.
 */
package gov.nih.ndar.model.exception;

public class MediatorDatabaseNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorDatabaseNdarException() {
		super();
	}
	
	public MediatorDatabaseNdarException(String info, Exception e) {
		super(info, e);
	}
}
