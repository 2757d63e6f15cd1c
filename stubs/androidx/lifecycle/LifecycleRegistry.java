// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the state its lifecycle events lead to.
package androidx.lifecycle;

public class LifecycleRegistry {
    public k_2.State state = k_2.State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
    }

    public void handleLifecycleEvent(k_2 event) {
        state = event.target;
    }
}
