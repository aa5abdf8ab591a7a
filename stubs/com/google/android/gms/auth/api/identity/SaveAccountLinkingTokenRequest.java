// A stand-in for Play services' SaveAccountLinkingTokenRequest (identity), written for this project.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;
import android.app.PendingIntent;

import java.util.ArrayList;

import app.parcelable.SwitchingParcelCreator;

/**
 * Unlike the Play services class, it is not Parcelable and lacks its getters and builder.
 */
public class SaveAccountLinkingTokenRequest {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SaveAccountLinkingTokenRequest> CREATOR = new SwitchingParcelCreator(16);

    public final PendingIntent consentPendingIntent;
    public final String tokenType;
    public final String serviceId;
    public final ArrayList<String> scopes;
    public final String sessionId;
    public final int theme;

    public SaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent, String tokenType, String serviceId, ArrayList<String> scopes, String sessionId, int theme) {
        this.consentPendingIntent = consentPendingIntent;
        this.tokenType = tokenType;
        this.serviceId = serviceId;
        this.scopes = scopes;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
