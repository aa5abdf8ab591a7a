// A stand-in for Play services' SavePasswordRequest (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Lacks the Parcelable implementation and builder of the Play services class.
 */
public class SavePasswordRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new SwitchingParcelCreator(18);

    public final SignInPassword signInPassword;
    public final String sessionId;
    public final int theme;

    public SavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        this.signInPassword = signInPassword;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
