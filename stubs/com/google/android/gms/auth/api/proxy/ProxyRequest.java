// A stand-in for Play services' ProxyRequest (auth proxy), written for this project.
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable, unlike the Play services class.
 */
public class ProxyRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new SwitchingParcelCreator(22);

    public final int versionCode;
    public final String url;
    public final int httpMethod;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle headers;

    public ProxyRequest(int versionCode, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
        this.versionCode = versionCode;
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }
}
