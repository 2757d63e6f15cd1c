/*
 * Flattens to one string; describeContents 0 reports no file descriptors.
 */
package gamesremote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a games service call asks for.
 */
public final class RequestParams implements Parcelable {
    private final String value;

    public RequestParams(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader must read a single string at the same position to restore the value.
        dest.writeString(value);
    }
}
