// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The client (short name left by the build tool). GoogleBillingManager connects and disconnects it
 * itself through these fields. Ready only once a Play Store billing service is bound, which this
 * machine has none of; when bound it describes the queried products, owns no purchases, and a
 * purchase only ever arrives as a PURCHASES_UPDATED broadcast to the receiver in d.
 */
public class e extends BillingClient {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** Library version sent with the bind. */
    public String b = "6.2.1";
    public final M d;
    public final Context e;
    public final L f = new L();
    /** The bound billing service. */
    public Object g;
    public e0_2 h;
    public ExecutorService t;

    public e(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.d = new M(context, listener);
    }

    @Override
    public boolean isReady() {
        return a == 2 && g != null && h != null;
    }

    private BillingResult result() {
        return isReady() ? g0_2.i : g0_2.l;
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(result(), new ArrayList<>());
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        if (isReady()) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
        }
        listener.onProductDetailsResponse(result(), details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result();
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        listener.onConsumeResponse(result(), params.purchaseToken);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(result());
    }

    /** Holds the purchases-updated receiver and the Context it is registered on. */
    public static final class M {
        public final Object b;
        public final Object c_2;
        final PurchasesUpdatedListener a;

        M(Context context, PurchasesUpdatedListener listener) {
            this.b = context;
            this.a = listener;
            this.c_2 = new j0_2(this);
        }

        /** Unregisters the receiver if it is registered. */
        public void E() {
            j0_2 receiver = (j0_2) c_2;
            if (receiver.c_2) {
                ((Context) b).unregisterReceiver(receiver);
                receiver.c_2 = false;
            }
        }
    }

    /** The client's log of API successes and failures. */
    public static final class L {
        public void C(Object apiFailure) {
            Log.w("BillingClient", String.valueOf(apiFailure));
        }

        public void D(Object apiSuccess) {
            Log.d("BillingClient", String.valueOf(apiSuccess));
        }
    }
}
