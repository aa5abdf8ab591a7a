// A stand-in for Play services' AccountChangeEvent (account change events; the creator's fallback type), written for this project.
package com.google.android.gms.auth;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Not Parcelable and without getters here, unlike the Play services class, which implements
 * Parcelable.
 */
public class AccountChangeEvent {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AccountChangeEvent> CREATOR = new SwitchingParcelCreator(-1);

    public final int versionCode;
    public final long id;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    public AccountChangeEvent(int versionCode, long id, String accountName, int changeType, int eventIndex, String changeData) {
        this.versionCode = versionCode;
        this.id = id;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }
}
