/*
 * Wraps the given binder in one ServiceProxy at construction, and getService returns that same
 * proxy every time.
 */
package gamesremote;

import android.os.IBinder;

/**
 * Connection to the games service, reached through its binder.
 */
public final class GamesClientImpl {
    private final ServiceProxy service;

    public GamesClientImpl(IBinder binder) {
        service = new ServiceProxy(binder);
    }

    public ServiceProxy getService() {
        return service;
    }
}
