package gov.nih.ndar.model.exception;

public abstract class AbstractNdarException extends Exception {

    private static final long serialVersionUID = -2674320545611104452L;
    private String specificInfo;

    public AbstractNdarException() {
        specificInfo = null;
    }

    public AbstractNdarException(String info) {
        super();
        specificInfo = info;
    }

    public AbstractNdarException(Exception e) {
        super();
        // initCause may be called only once per instance; a second call throws
        // IllegalStateException.
        this.initCause(e);
    }

    public AbstractNdarException(String info, Exception e) {
        super();
        specificInfo = info;
        this.initCause(e);
    }

    public void setSpecificInfo(String info) {
        specificInfo = info;
    }

    public String getSpecificInfo() {
        return specificInfo;
    }

    @Override
    public String getMessage() {
        // No constructor passes a message to the superclass, so its part is always null. For
        // example, ("bad id") yields "bad id\nnull".
        return specificInfo + "\n" + super.getMessage();
    }
}
