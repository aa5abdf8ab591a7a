// A stand-in for the receiver-registering helper the build tool merged into this short name
// (API 33 and up), written for this project. Not part of androidx.core.
package androidx.core.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class a_2 {
    public static void t(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
