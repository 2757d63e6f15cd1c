/*
 * Returns plain Object, which matches ServiceGroup's untyped secondary field.
 */
package shared;

/**
 * Supplies the secondary service of a ServiceGroup.
 */
public interface SecondaryServiceProvider {
    Object get();
}
