/*
 * Thin helpers over Parcel for writing binder call arguments.
 */
package games;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binder call arguments; a parcelable goes after a 1 marking it present.
 */
public final class ParcelUtils {
    public static void writeStrongBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    /**
     * The leading 1 is the presence marker a reader checks before reading the object, which then
     * writes itself with flags 0.
     */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
