/*
 * A checked subtype of AbstractNdarException with the usual three constructors, each passing the
 * info text and optional cause to the base class without change.
 */
package gov.nih.ndar.model.exception;

public class MediatorTranslationNdarException extends AbstractNdarException {

    private static final long serialVersionUID = -7286232257622198325L;

    public MediatorTranslationNdarException() {
        super();
    }

    public MediatorTranslationNdarException(String info) {
        super(info);
    }
    
    public MediatorTranslationNdarException(String info, Exception e) {
        super(info, e);
    }
}
