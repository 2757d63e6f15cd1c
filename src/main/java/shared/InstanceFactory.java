/*
 * Has one method, so a lambda or method reference can serve as a factory.
 */
package shared;

/**
 * Makes an instance.
 */
public interface InstanceFactory {
    Object get();
}
