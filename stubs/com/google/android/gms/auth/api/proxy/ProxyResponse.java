// A stand-in for Play services' ProxyResponse (auth proxy), written for this project.
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable, unlike the Play services class.
 */
public class ProxyResponse {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new SwitchingParcelCreator(23);

    public final int versionCode;
    public final int googlePlayServicesStatusCode;
    public final PendingIntent recoveryAction;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;

    public ProxyResponse(int versionCode, int googlePlayServicesStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers, byte[] body) {
        this.versionCode = versionCode;
        this.googlePlayServicesStatusCode = googlePlayServicesStatusCode;
        this.recoveryAction = recoveryAction;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
