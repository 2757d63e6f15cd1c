/*
 * An immutable routing description. extras may be null, and the array is kept as given, so later
 * changes to it show up here.
 */
package transportruntime;

import transport.Priority;

/**
 * Where events go: the backend, its optional extras and the priority.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
