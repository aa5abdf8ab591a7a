// A stand-in for Play services' SaveAccountLinkingTokenResult (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable, unlike the Play services class.
 */
public class SaveAccountLinkingTokenResult {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new SwitchingParcelCreator(17);

    public final PendingIntent pendingIntent;

    public SaveAccountLinkingTokenResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
