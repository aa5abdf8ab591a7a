// A stand-in for Play services' IdToken (Smart Lock credentials), written for this project.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

public class IdToken {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<IdToken> CREATOR = new SwitchingParcelCreator(10);

    public final String accountType;
    public final String idToken;

    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }
}
