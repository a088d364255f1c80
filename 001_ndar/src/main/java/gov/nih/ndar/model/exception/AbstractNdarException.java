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
        // The specific info, followed on its own line by the wrapped cause's message if there is a
        // cause. For example, ("bad id") yields "bad id".
        if (getCause() == null) return specificInfo;
        return (specificInfo == null) ? getCause().getMessage() : specificInfo + "\n" + getCause().getMessage();
    }
}
