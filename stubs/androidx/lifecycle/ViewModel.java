// Stand-in for androidx.lifecycle.ViewModel: UI data kept across configuration changes.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    /** Clears the model. */
    public final void clear() {
        // Unlike androidx, no attached closeables are closed before onCleared.
        onCleared();
    }
}
