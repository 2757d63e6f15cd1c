/*
 * Keeps the shared sign-in state: the current session and auth state sit in atomic references that
 * can be read and swapped without locking, and calls made before sign-in wait in a list as pending
 * requests.
 */
package games;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskCompletionSource;

/**
 * Sign-in state of the games API, its session, and the requests waiting for one.
 */
public final class GamesApiManager {
    public final GamesConfig config;
    public final AtomicReference<GamesSession> session = new AtomicReference<>();
    public final AtomicReference<AuthState> state = new AtomicReference<>(AuthState.UNAUTHENTICATED);
    public final List<PendingRequest> pendingRequests = new ArrayList<>();

    public GamesApiManager(GamesConfig config) {
        this.config = config;
    }

    /**
     * Ends an unsuccessful sign-in; an interactive one first sends the resolution to show, with code.
     */
    public void finishAuthentication(TaskCompletionSource source, int code, PendingIntent resolution,
            boolean showResolution, boolean interactive) {
        // The resolution is sent only when all three conditions hold; otherwise the failure is
        // recorded without showing anything.
        if (showResolution && interactive && resolution != null) {
            try {
                resolution.send(code);
            } catch (PendingIntent.CanceledException e) {
                GamesLog.warn("GamesApiManager", "Resolution canceled");
            }
        }
        // On every path, including after a canceled resolution, the state is reset and the task
        // completes with false.
        state.set(AuthState.UNAUTHENTICATED);
        source.setResult(false);
    }
}
