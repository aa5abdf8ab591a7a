// A stand-in for Play services' Task (n2.d is the build tool's short name for it), written for this
// project: a task that is already complete, with a result or an exception.
package n2;

public class d<TResult> {
    private final TResult result;
    private final Exception exception;

    public d(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** getException: null when the task succeeded. */
    public Exception a() {
        return exception;
    }

    /** getResult */
    public TResult c() {
        return result;
    }
}
