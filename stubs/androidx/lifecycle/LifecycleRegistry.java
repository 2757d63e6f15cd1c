// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the state its lifecycle events lead to.
package androidx.lifecycle;

public class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        // Unlike androidx, there is no main-thread check and no observers are notified.
        state = event.getTargetState();
    }
}
