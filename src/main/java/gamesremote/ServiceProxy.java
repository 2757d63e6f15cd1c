/*
 * Passes the remote binder and the games service interface descriptor to its superclass
 * constructor.
 */
package gamesremote;

import android.os.IBinder;

import com.google.android.gms.internal.ads.pd;

/**
 * Proxy of the games service's binder interface.
 */
public final class ServiceProxy extends pd {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.games.internal.IGamesService");
    }
}
