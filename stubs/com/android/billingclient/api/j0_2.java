// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Receives PURCHASES_UPDATED (short name left by the build tool): a response code, a debug
 * message and the purchases as JSON with their signatures, handed to the client's listener.
 */
public final class j0_2 extends BroadcastReceiver {
    /** Whether the receiver is registered. */
    public boolean c_2;
    public final e.M d;

    j0_2(e.M holder) {
        this.d = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) return;
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = intent.getStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST");
        for (int i = 0; data != null && i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures == null ? "" : signatures.get(i)));
            } catch (JSONException ex) {
                // A purchase that cannot be read is left out.
            }
        }
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        d.a.onPurchasesUpdated(new BillingResult(code, intent.getStringExtra("DEBUG_MESSAGE")), purchases);
    }
}
