// A stand-in for Play services' zzu (account transfer, an obfuscated name of its own), written for this project.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import java.util.Set;

import app.parcelable.SwitchingParcelCreator;

public class zzu {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzu> CREATOR = new SwitchingParcelCreator(3);

    public final Set<Integer> present;
    public final int versionCode;
    public final zzw details;
    public final String accountType;
    public final String data;
    public final String name;

    public zzu(Set<Integer> present, int versionCode, zzw details, String accountType, String data, String name) {
        this.present = present;
        this.versionCode = versionCode;
        this.details = details;
        this.accountType = accountType;
        this.data = data;
        this.name = name;
    }
}
