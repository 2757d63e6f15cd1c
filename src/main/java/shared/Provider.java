/*
 * Each call may build a new object or return a shared one; nothing here decides which.
 */
package shared;

/**
 * Supplies an instance on demand.
 */
public interface Provider {
    Object get();
}
