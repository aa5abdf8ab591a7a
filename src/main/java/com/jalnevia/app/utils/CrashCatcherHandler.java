/*
 * An uncaught-exception handler: for kind 1 it passes the thread and throwable to the
 * exceptionHandler held by its MixedDelegate target, and for any other kind it drops the error.
 */
package com.jalnevia.app.utils;

public final class CrashCatcherHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;
    public final Object target;

    public CrashCatcherHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        switch (this.kind) {
            case 1:
                // Kind 1 hands the error to the crash catcher's handler.
                ((MixedDelegate) this.target).exceptionHandler.invoke(thread, th);
                return;
            default:
                return;
        }
    }
}
