// A stand-in for Play services' GoogleSignInAccount (the account a Google sign-in returns), written
// for this project. It travels in the sign-in result intent, so it is written in the safe-parcel
// layout that SwitchingParcelCreator reads back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

import app.parcelable.SwitchingParcelCreator;

public class GoogleSignInAccount implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new SwitchingParcelCreator(26);

    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName,
                               Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
                               ArrayList<Scope> grantedScopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /**
     * This is the only getter here; the Play services class also has getId, getEmail,
     * getDisplayName and others, and keeps these fields private.
     */
    public String getIdToken() {
        return idToken;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, id);
        SafeParcelWriter.writeString(out, 3, idToken);
        SafeParcelWriter.writeString(out, 4, email);
        SafeParcelWriter.writeString(out, 5, displayName);
        SafeParcelWriter.writeParcelable(out, 6, photoUrl, flags);
        SafeParcelWriter.writeString(out, 7, serverAuthCode);
        SafeParcelWriter.writeLong(out, 8, expirationTimeSecs);
        SafeParcelWriter.writeString(out, 9, obfuscatedIdentifier);
        SafeParcelWriter.writeTypedList(out, 10, grantedScopes);
        SafeParcelWriter.writeString(out, 11, givenName);
        SafeParcelWriter.writeString(out, 12, familyName);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
