/*
 * A checked AbstractNdarException subtype that callers can catch apart from the rest; it adds
 * nothing but constructors that forward info and cause.
 */
package gov.nih.ndar.model.exception;

public class MediatorSourceNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorSourceNdarException() {
		super();
	}

	public MediatorSourceNdarException(String info) {
		super(info);
	}
	
	public MediatorSourceNdarException(String info, Exception e) {
		super(info, e);
	}
}
