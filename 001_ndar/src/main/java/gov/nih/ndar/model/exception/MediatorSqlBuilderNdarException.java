/*
 * Distinct AbstractNdarException subtype, thrown by the operator, criteria and join enums when a
 * constant has no matching case; constructors forward info and cause.
 */
package gov.nih.ndar.model.exception;

public class MediatorSqlBuilderNdarException extends AbstractNdarException {

	private static final long serialVersionUID = -7286232257622198325L;

	public MediatorSqlBuilderNdarException() {
		super();
	}

	public MediatorSqlBuilderNdarException(String info) {
		super(info);
	}
	
	public MediatorSqlBuilderNdarException(String info, Exception e) {
		super(info, e);
	}
}
