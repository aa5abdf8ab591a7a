// A stand-in for Play services' zzo (account transfer, an obfuscated name of its own), written for this project.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Set;

import app.parcelable.SwitchingParcelCreator;

public class zzo {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzo> CREATOR = new SwitchingParcelCreator(1);

    public final Set<Integer> present;
    public final int versionCode;
    public final ArrayList<zzu> items;
    public final int status;
    public final zzs progress;

    public zzo(Set<Integer> present, int versionCode, ArrayList<zzu> items, int status, zzs progress) {
        this.present = present;
        this.versionCode = versionCode;
        this.items = items;
        this.status = status;
        this.progress = progress;
    }
}
