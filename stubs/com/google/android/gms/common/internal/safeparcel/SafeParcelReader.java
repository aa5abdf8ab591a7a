// A stand-in for Play services' SafeParcelReader, written for this project: only its exception
// (the reading statics are in com.bumptech.glide.d, where the build tool merged them).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelReader {
    /** A parcel that does not hold the layout the reader expects. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
