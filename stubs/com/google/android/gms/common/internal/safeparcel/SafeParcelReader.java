// A stand-in for Play services' SafeParcelReader, written for this project.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * A safe-parcel object is a header int (id 0x4F45) with its size, then fields. Each field header
 * holds the field id in its low 16 bits and the field size in its high 16 bits; when those are
 * all set (0xFFFF) the size follows in the next int.
 */
public class SafeParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    /** A parcel that does not hold the layout the reader expects. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = size(in, header);
        int start = in.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), in);
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, in);
        }
        return end;
    }

    private static void sizeIs(Parcel in, int header, int expected) {
        int size = size(in, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size, in);
        }
    }

    /** int */
    public static int readInt(Parcel in, int header) {
        sizeIs(in, header, 4);
        return in.readInt();
    }

    /** long */
    public static long readLong(Parcel in, int header) {
        sizeIs(in, header, 8);
        return in.readLong();
    }

    /** boolean, written as an int */
    public static boolean readBoolean(Parcel in, int header) {
        sizeIs(in, header, 4);
        return in.readInt() != 0;
    }

    /** A field of variable size: null when empty, else read and then stepped over by its size. */
    private static <T> T field(Parcel in, int header, Function<Parcel, T> read) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(in);
        in.setDataPosition(start + size);
        return value;
    }

    /** String */
    public static String createString(Parcel in, int header) {
        return field(in, header, Parcel::readString);
    }

    /** Parcelable */
    public static <T> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return field(in, header, creator::createFromParcel);
    }

    /** typed list */
    public static <T> ArrayList<T> createTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return field(in, header, parcel -> parcel.createTypedArrayList(creator));
    }

    /** string list */
    public static ArrayList<String> createStringList(Parcel in, int header) {
        return field(in, header, Parcel::createStringArrayList);
    }

    /** string array */
    public static String[] createStringArray(Parcel in, int header) {
        return field(in, header, Parcel::createStringArray);
    }

    /** byte array */
    public static byte[] createByteArray(Parcel in, int header) {
        return field(in, header, Parcel::createByteArray);
    }

    /** Bundle */
    public static Bundle createBundle(Parcel in, int header) {
        return field(in, header, Parcel::readBundle);
    }

    /** Steps over a field the reader does not know. */
    public static void skipUnknownField(Parcel in, int header) {
        int size = size(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    /** The last field must end exactly where the object ends. */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, in);
        }
    }
}
