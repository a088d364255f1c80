/*
 * Separate checked subtype of AbstractNdarException; the empty, info-only and info-plus-cause
 * constructors all hand their arguments to the base class as given.
 */
package gov.nih.ndar.model.exception;

public class MediatorSizeCalculatorNdarException extends
		AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorSizeCalculatorNdarException() {
		super();
	}

	public MediatorSizeCalculatorNdarException(String info) {
		super(info);
	}
	
	public MediatorSizeCalculatorNdarException(String info, Exception e) {
		super(info, e);
	}
}
