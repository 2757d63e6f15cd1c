/*
 * Flattens to a single int when written to a parcel.
 */
package gamesremote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Option flags of a games service call.
 */
public final class RequestOptions implements Parcelable {
    private final int flags;

    public RequestOptions(int flags) {
        this.flags = flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stored flags, not the flags argument, which the field name shadows;
        // describeContents 0 reports no file descriptors.
        dest.writeInt(this.flags);
    }
}
