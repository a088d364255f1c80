/*
 * A separate checked exception type on AbstractNdarException, so callers can catch this case
 * alone; each constructor forwards the info text and optional cause unchanged.
 */
package gov.nih.ndar.model.exception;

public class DataDictionarySizeCalculatorNdarException extends
		AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public DataDictionarySizeCalculatorNdarException() {
		super();
	}

	public DataDictionarySizeCalculatorNdarException(String info) {
		super(info);
	}
	
	public DataDictionarySizeCalculatorNdarException(String info, Exception e) {
		super(info, e);
	}
}
