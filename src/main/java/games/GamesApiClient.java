/*
 * Holds the session it was last attached to.
 */
package games;

import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * A games client's link to its session; attaching completes with the session.
 */
public final class GamesApiClient {
    public GamesSession session;

    /**
     * Stores the session, then hands back a task already completed with it, so nothing waits and
     * there is no failure path.
     */
    public Task attachSession(GamesSession session) {
        this.session = session;
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(session);
        return source.getTask();
    }
}
