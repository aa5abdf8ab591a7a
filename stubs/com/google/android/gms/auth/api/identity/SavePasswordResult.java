// A stand-in for Play services' SavePasswordResult (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

public class SavePasswordResult {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SavePasswordResult> CREATOR = new SwitchingParcelCreator(19);

    public final PendingIntent pendingIntent;

    public SavePasswordResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
