// A stand-in for Play services' CredentialRequest (Smart Lock credentials), written for this project.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it does not implement Parcelable and has no getters or Builder.
 */
public class CredentialRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new SwitchingParcelCreator(8);

    public final int versionCode;
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig credentialPickerConfig;
    public final CredentialPickerConfig credentialHintPickerConfig;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;
    public final boolean requireUserMediation;

    public CredentialRequest(int versionCode, boolean passwordLoginSupported, String[] accountTypes, CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig, boolean idTokenRequested, String serverClientId, String idTokenNonce, boolean requireUserMediation) {
        this.versionCode = versionCode;
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
        this.credentialPickerConfig = credentialPickerConfig;
        this.credentialHintPickerConfig = credentialHintPickerConfig;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
        this.requireUserMediation = requireUserMediation;
    }
}
