// A stand-in for Play services' SignInCredential (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it is not Parcelable and has no getters such as getId or
 * getGoogleIdToken.
 */
public class SignInCredential {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SwitchingParcelCreator(20);

    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri profilePictureUri;
    public final String password;
    public final String googleIdToken;
    public final String phoneNumber;
    public final PublicKeyCredential publicKeyCredential;

    public SignInCredential(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String googleIdToken, String phoneNumber, PublicKeyCredential publicKeyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }
}
