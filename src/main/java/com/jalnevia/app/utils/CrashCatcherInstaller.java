package com.jalnevia.app.utils;

public final class CrashCatcherInstaller implements Runnable {
    public final int kind;
    public final Object target;

    public CrashCatcherInstaller(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 9:
                // Kind 9 runs on the main looper: the main thread's own uncaught errors go to the
                // crash catcher, whatever default handler is set later.
                Thread.currentThread().setUncaughtExceptionHandler(new CrashCatcherHandler(this.target, 1));
                return;
            default:
                return;
        }
    }
}
