// A stand-in for Play services' AuthorizationResult (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;
import android.app.PendingIntent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it does not implement Parcelable and has no getters such as
 * getAccessToken.
 */
public class AuthorizationResult {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AuthorizationResult> CREATOR = new SwitchingParcelCreator(12);

    public final String serverAuthCode;
    public final String accessToken;
    public final String idToken;
    public final ArrayList<String> grantedScopes;
    public final GoogleSignInAccount googleSignInAccount;
    public final PendingIntent pendingIntent;

    public AuthorizationResult(String serverAuthCode, String accessToken, String idToken, ArrayList<String> grantedScopes, GoogleSignInAccount googleSignInAccount, PendingIntent pendingIntent) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.googleSignInAccount = googleSignInAccount;
        this.pendingIntent = pendingIntent;
    }
}
