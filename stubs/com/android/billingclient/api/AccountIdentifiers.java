// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

/** The ids the app passed to the billing flow, returned with the purchase. */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
