// A stand-in for the Play Billing library's log-record factory, which the build tool merged into
// this short name; written for this project. Not part of Glide.
package com.bumptech.glide;

import com.android.billingclient.api.BillingResult;

public final class c {
    /** A record of a successful client operation (6 startConnection, 12 endConnection). */
    public static Object o(int op) {
        return "success op=" + op;
    }

    /** A record of a failed client operation, with the failure reason and the result answered. */
    public static Object m(int reason, int op, BillingResult result) {
        return "failure op=" + op + " reason=" + reason + " code=" + result.getResponseCode()
                + " " + result.getDebugMessage();
    }
}
