// A stand-in for Play services' FIDO2 PublicKeyCredential (a passkey a sign-in returned), written
// for this project: its id, type and raw id, read from the safe-parcel layout.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d;

public class PublicKeyCredential {
    public final String id;
    public final String type;
    public final byte[] rawId;

    public PublicKeyCredential(String id, String type, byte[] rawId) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
    }

    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new Parcelable.Creator<PublicKeyCredential>() {
        @Override
        public PublicKeyCredential createFromParcel(Parcel in) {
            int end = d.Y(in);
            String id = null;
            String type = null;
            byte[] rawId = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 1: id = d.p(in, header); break;
                    case 2: type = d.p(in, header); break;
                    case 3: rawId = d.m(in, header); break;
                    default: d.X(in, header); break;
                }
            }
            d.v(in, end);
            return new PublicKeyCredential(id, type, rawId);
        }

        @Override
        public PublicKeyCredential[] newArray(int size) {
            return new PublicKeyCredential[size];
        }
    };
}
