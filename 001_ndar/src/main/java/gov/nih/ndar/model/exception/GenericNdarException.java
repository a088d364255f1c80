package gov.nih.ndar.model.exception;

public class GenericNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public GenericNdarException() {
		super();
	}

	public GenericNdarException(String info) {
		super(info);
	}
	
	/**
	 * This wraps only a cause, so getMessage() yields the cause's message.
	 */
	public GenericNdarException(Exception e) {
		super(e);
	}
}
