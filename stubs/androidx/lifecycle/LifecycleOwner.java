// Stand-in for androidx.lifecycle.LifecycleOwner: a thing with a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
}
