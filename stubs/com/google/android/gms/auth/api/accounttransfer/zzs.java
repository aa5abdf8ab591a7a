// A stand-in for Play services' zzs (account transfer progress, an obfuscated name of its own), written for this project.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Set;

import app.parcelable.SwitchingParcelCreator;

public class zzs {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzs> CREATOR = new SwitchingParcelCreator(2);

    public final int versionCode;
    public final ArrayList<String> registered;
    public final ArrayList<String> inProgress;
    public final ArrayList<String> success;
    public final ArrayList<String> failed;
    public final ArrayList<String> escrowed;

    public zzs(int versionCode, ArrayList<String> registered, ArrayList<String> inProgress, ArrayList<String> success, ArrayList<String> failed, ArrayList<String> escrowed) {
        this.versionCode = versionCode;
        this.registered = registered;
        this.inProgress = inProgress;
        this.success = success;
        this.failed = failed;
        this.escrowed = escrowed;
    }
}
