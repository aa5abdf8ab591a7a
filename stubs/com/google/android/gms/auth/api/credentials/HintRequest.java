// A stand-in for Play services' HintRequest (Smart Lock credentials), written for this project.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it does not implement Parcelable and has no getters or Builder.
 */
public class HintRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<HintRequest> CREATOR = new SwitchingParcelCreator(9);

    public final int versionCode;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressIdentifierSupported;
    public final boolean phoneNumberIdentifierSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int versionCode, CredentialPickerConfig hintPickerConfig, boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported, String[] accountTypes, boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        this.versionCode = versionCode;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }
}
