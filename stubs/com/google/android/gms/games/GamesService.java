// Stand-in for the Play Games service: answers call 4 (callbacks, params, options) on the
// callbacks binder, transaction 1: status 0 and "<params>:<options>".
package com.google.android.gms.games;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GamesService extends Binder {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 4) {
            return false;
        }
        data.enforceInterface("com.google.android.gms.games.internal.IGamesService");
        IBinder callbacks = data.readStrongBinder();
        data.readInt();
        String params = data.readString();
        data.readInt();
        Parcel answer = Parcel.obtain();
        answer.writeInt(0);
        answer.writeString(params + ":" + data.readInt());
        callbacks.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
