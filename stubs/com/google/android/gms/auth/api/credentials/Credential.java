// A stand-in for Play services' Credential (Smart Lock credentials), written for this project.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;
import android.net.Uri;

import java.util.ArrayList;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it is not Parcelable and has no getters such as getId or
 * getPassword.
 */
public class Credential {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Credential> CREATOR = new SwitchingParcelCreator(6);

    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final ArrayList<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

    public Credential(String id, String name, Uri profilePictureUri, ArrayList<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
