// A stand-in for Play services' SignInConfiguration (Google sign-in), written for this project.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable, unlike the Play services class.
 */
public class SignInConfiguration {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SwitchingParcelCreator(25);

    public final String consumerPkgName;
    public final GoogleSignInOptions googleConfig;

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions googleConfig) {
        this.consumerPkgName = consumerPkgName;
        this.googleConfig = googleConfig;
    }
}
