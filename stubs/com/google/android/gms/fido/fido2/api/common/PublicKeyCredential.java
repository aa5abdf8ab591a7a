// A stand-in for Play services' FIDO2 PublicKeyCredential (a passkey a sign-in returned), written
// for this project: its id, type and raw id, read from the safe-parcel layout.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
            int end = SafeParcelReader.validateObjectHeader(in);
            String id = null;
            String type = null;
            byte[] rawId = null;
            while (in.dataPosition() < end) {
                int header = in.readInt();
                switch (header & 0xFFFF) {
                    case 1: id = SafeParcelReader.createString(in, header); break;
                    case 2: type = SafeParcelReader.createString(in, header); break;
                    case 3: rawId = SafeParcelReader.createByteArray(in, header); break;
                    // Any field after the raw id, such as the authenticator response that Play
                    // services' class keeps, is stepped over here, so this stub drops it.
                    default: SafeParcelReader.skipUnknownField(in, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new PublicKeyCredential(id, type, rawId);
        }

        @Override
        public PublicKeyCredential[] newArray(int size) {
            return new PublicKeyCredential[size];
        }
    };
}
