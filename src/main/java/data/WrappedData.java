/*
 * The value is set once at construction and may be null.
 */
package data;

/**
 * A result that may hold no value.
 */
public final class WrappedData {
    public final Object value;

    public WrappedData(Object value) {
        this.value = value;
    }
}
