package com.android.billingclient.api;

import com.blankj.utilcode.util.p_2;

public final class d0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d0_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 9:
                // Kind 9 runs on the main looper: the main thread's own uncaught errors go to the
                // crash catcher, whatever default handler is set later.
                Thread.currentThread().setUncaughtExceptionHandler(new p_2(this.target, 1));
                return;
            default:
                return;
        }
    }
}
