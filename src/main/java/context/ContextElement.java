/*
 * Gives each context element a fixed key, set once by its subclass's constructor.
 */
package context;

/**
 * An element of an execution context, found there by its key.
 */
public abstract class ContextElement implements ExecutionContext {
    public final Object key;

    protected ContextElement(Object key) {
        this.key = key;
    }
}
