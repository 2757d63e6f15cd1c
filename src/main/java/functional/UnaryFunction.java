/*
 * Takes and returns plain Objects, so callers cast the result themselves.
 */
package functional;

/**
 * A function of one value.
 */
public interface UnaryFunction {
    Object invoke(Object obj);
}
