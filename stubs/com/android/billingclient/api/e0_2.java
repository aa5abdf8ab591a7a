// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the Play Store billing service (short name left by the build tool). */
public final class e0_2 implements ServiceConnection {
    public final Object a = new Object();
    /** Set when the client ends the connection; later callbacks are dropped. */
    public boolean b;
    public BillingClientStateListener c_2;
    private final e client;

    public e0_2(e client, BillingClientStateListener listener) {
        this.client = client;
        this.c_2 = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingClientStateListener listener;
        synchronized (a) {
            if (b) return;
            client.g = service;
            client.a = 2;
            listener = c_2;
        }
        if (listener != null) listener.onBillingSetupFinished(g0_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingClientStateListener listener;
        synchronized (a) {
            client.g = null;
            client.a = 0;
            listener = c_2;
        }
        if (listener != null) listener.onBillingServiceDisconnected();
    }
}
