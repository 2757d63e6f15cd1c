// Stand-in for androidx.lifecycle.Lifecycle.Event (with Lifecycle.State): the lifecycle events.
package androidx.lifecycle;

public enum k_2 {
    ON_CREATE(State.CREATED),
    ON_START(State.STARTED),
    ON_RESUME(State.RESUMED),
    ON_PAUSE(State.STARTED),
    ON_STOP(State.CREATED),
    ON_DESTROY(State.DESTROYED);

    /** Lifecycle.State. */
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public final State target;

    k_2(State target) {
        this.target = target;
    }
}
