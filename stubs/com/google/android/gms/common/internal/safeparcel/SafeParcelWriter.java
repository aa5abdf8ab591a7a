// A stand-in for Play services' SafeParcelWriter, written for this project: writes the layout that
// SafeParcelReader reads (object header 0x4F45; field headers with the id in the low 16 bits
// and the size in the high 16, or 0xFFFF there and the size in the next int).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SafeParcelWriter {
    /** Writes a header whose size is filled in by finishObjectHeader; returns where the data starts. */
    private static int begin(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static int beginObjectHeader(Parcel out) {
        return begin(out, 0x4F45);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        out.writeInt(8 << 16 | id);
        out.writeLong(value);
    }

    /** Absent (null) values are left out; the reader then keeps its default. */
    public static void writeString(Parcel out, int id, String value) {
        if (value == null) return;
        int start = begin(out, id);
        out.writeString(value);
        finishObjectHeader(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = begin(out, id);
        value.writeToParcel(out, flags);
        finishObjectHeader(out, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value) {
        if (value == null) return;
        int start = begin(out, id);
        out.writeTypedList(value);
        finishObjectHeader(out, start);
    }
}
