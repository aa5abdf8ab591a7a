// A stand-in for Play services' zzw (account transfer, an obfuscated name of its own), written for this project.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import android.app.PendingIntent;

import java.util.Set;

import app.parcelable.SwitchingParcelCreator;

public class zzw {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzw> CREATOR = new SwitchingParcelCreator(4);

    public final Set<Integer> present;
    public final int versionCode;
    public final String accountType;
    public final int status;
    public final byte[] transferBytes;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public zzw(Set<Integer> present, int versionCode, String accountType, int status, byte[] transferBytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.present = present;
        this.versionCode = versionCode;
        this.accountType = accountType;
        this.status = status;
        this.transferBytes = transferBytes;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }
}
