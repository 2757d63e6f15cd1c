// Stand-in for androidx.lifecycle's event dispatch runnable: hands its event to the registry on its first run only.
package androidx.lifecycle;

public final class l0_2 implements Runnable {
    private final LifecycleRegistry registry;
    private final k_2 event;
    private boolean ran;

    public l0_2(LifecycleRegistry registry, k_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!ran) {
            registry.handleLifecycleEvent(event);
            ran = true;
        }
    }
}
