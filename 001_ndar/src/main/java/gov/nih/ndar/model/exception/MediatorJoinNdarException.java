/*
 * Its own checked subtype of AbstractNdarException, so it can be caught apart from others;
 * constructors forward info text and cause unchanged.
 */
package gov.nih.ndar.model.exception;

public class MediatorJoinNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorJoinNdarException() {
		super();
	}

	public MediatorJoinNdarException(String info) {
		super(info);
	}
	
	public MediatorJoinNdarException(String info, Exception e) {
		super(info, e);
	}
}
