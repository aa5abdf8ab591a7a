// A stand-in for Play services' SignInAccount (Google sign-in), written for this project.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable and without getters, unlike the Play services class.
 */
public class SignInAccount {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInAccount> CREATOR = new SwitchingParcelCreator(28);

    public final String email;
    public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }
}
