// A stand-in for Play services' DeviceMetaData (account transfer), written for this project.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import app.parcelable.SwitchingParcelCreator;

/**
 * Lacks the Play services class's Parcelable implementation and getters; fields are public
 * instead.
 */
public class DeviceMetaData {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new SwitchingParcelCreator(5);

    public final int versionCode;
    public final boolean lockScreenSolved;
    public final long minAgeOfLockScreen;
    public final boolean challengeAllowed;

    public DeviceMetaData(int versionCode, boolean lockScreenSolved, long minAgeOfLockScreen, boolean challengeAllowed) {
        this.versionCode = versionCode;
        this.lockScreenSolved = lockScreenSolved;
        this.minAgeOfLockScreen = minAgeOfLockScreen;
        this.challengeAllowed = challengeAllowed;
    }
}
