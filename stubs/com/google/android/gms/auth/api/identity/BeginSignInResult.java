// A stand-in for Play services' BeginSignInResult (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

public class BeginSignInResult {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new SwitchingParcelCreator(13);

    public final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
