// A stand-in for Play services' Task, written for this project: a task that is already complete,
// with a result or an exception.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Null when the task succeeded. */
    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        return result;
    }
}
