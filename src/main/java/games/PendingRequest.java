/*
 * Immutable pair of the calling client and the completion source to settle later, both fixed at
 * construction.
 */
package games;

import tasks.TaskCompletionSource;

/**
 * A call made by owner before sign-in; source is settled once owner's client is attached to a session.
 */
public final class PendingRequest {
    public final GamesClient owner;
    public final TaskCompletionSource source;

    public PendingRequest(GamesClient owner, TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }
}
