/*
 * Completes a task from the games service's binder callback.
 */
package gamesremote;

import android.os.Binder;
import android.os.Parcel;

import tasks.TaskCompletionSource;

/**
 * Binder the games service answers on with transaction code: a status (0 is success), then the
 * result text, which completes source.
 */
public final class ResultCallbacks extends Binder {
    private final TaskCompletionSource source;
    private final int code;

    public ResultCallbacks(TaskCompletionSource source, int code) {
        this.source = source;
        this.code = code;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Transactions with any other code are left unhandled by returning false.
        if (code != this.code) {
            return false;
        }
        int status = data.readInt();
        // Status 0 completes the task with the text that follows; any other status, for example 7,
        // fails it with "Status 7" and reads no text.
        if (status == 0) {
            source.setResult(data.readString());
        } else {
            source.setException(new IllegalStateException("Status " + status));
        }
        return true;
    }
}
