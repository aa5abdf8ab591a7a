// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

/** A response code (BillingClient.BillingResponseCode) with its debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
