// A stand-in for the Play Billing library's logging helper (short name left by the build tool),
// written for this project.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class v_2 {
    /** The priority warnings are logged at (Log.WARN). */
    public static int a = Log.WARN;

    public static void d(String tag, String msg) {
        Log.i(tag, msg);
    }
}
