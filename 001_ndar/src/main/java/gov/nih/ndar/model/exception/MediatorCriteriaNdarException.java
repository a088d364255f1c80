/*
 * Distinct checked subtype of AbstractNdarException whose constructors pass the info text and
 * optional cause straight to the base class.
 */
package gov.nih.ndar.model.exception;

public class MediatorCriteriaNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorCriteriaNdarException() {
		super();
	}

	public MediatorCriteriaNdarException(String info) {
		super(info);
	}
	
	public MediatorCriteriaNdarException(String info, Exception e) {
		super(info, e);
	}
}
