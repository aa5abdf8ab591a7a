// A stand-in for the Play Billing library (com.android.billingclient), written for this project.
package com.android.billingclient.api;

import android.app.Activity;

/** The activity the library opens over the app during a purchase; this stand-in never opens it. */
public class ProxyBillingActivity extends Activity {
}
