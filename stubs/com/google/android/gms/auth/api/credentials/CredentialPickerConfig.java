// A stand-in for Play services' CredentialPickerConfig (Smart Lock credentials), written for this project.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it neither implements Parcelable nor offers getters.
 */
public class CredentialPickerConfig {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new SwitchingParcelCreator(7);

    public final int versionCode;
    public final int promptInternalId;
    public final boolean showAddAccountButton;
    public final boolean showCancelButton;
    public final boolean forNewAccount;

    public CredentialPickerConfig(int versionCode, int promptInternalId, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount) {
        this.versionCode = versionCode;
        this.promptInternalId = promptInternalId;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
    }
}
