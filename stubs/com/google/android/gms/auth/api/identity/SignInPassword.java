// A stand-in for Play services' SignInPassword (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

public class SignInPassword {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInPassword> CREATOR = new SwitchingParcelCreator(21);

    public final String id;
    public final String password;

    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
