// A stand-in for Play services' AuthorizationRequest (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;
import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it does not implement Parcelable and has no getters or Builder.
 */
public class AuthorizationRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AuthorizationRequest> CREATOR = new SwitchingParcelCreator(11);

    public final ArrayList<Scope> requestedScopes;
    public final String serverClientId;
    public final boolean serverAuthCodeRequested;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceCodeForRefreshToken;

    public AuthorizationRequest(ArrayList<Scope> requestedScopes, String serverClientId, boolean serverAuthCodeRequested, boolean idTokenRequested, Account account, String hostedDomain, String sessionId, boolean forceCodeForRefreshToken) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
    }
}
