// A stand-in for Play services' GetSignInIntentRequest (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it is not Parcelable and lacks its getters and builder.
 */
public class GetSignInIntentRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new SwitchingParcelCreator(15);

    public final String serverClientId;
    public final String hostedDomain;
    public final String sessionId;
    public final String nonce;
    public final boolean requestVerifiedPhoneNumber;
    public final int theme;

    public GetSignInIntentRequest(String serverClientId, String hostedDomain, String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme) {
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
    }
}
