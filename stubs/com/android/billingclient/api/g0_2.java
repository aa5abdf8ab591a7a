// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

/** The fixed results the client answers with (short name left by the build tool). */
public final class g0_2 {
    public static final BillingResult i = new BillingResult(0, "");
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult j = new BillingResult(-1, "Client is already closed and can't be reused.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
}
