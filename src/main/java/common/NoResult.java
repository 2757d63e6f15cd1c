/*
 * One shared instance; the private constructor allows no others, so callers can compare by
 * identity.
 */
package common;

/**
 * What a UnaryFunction returns when it has nothing to return.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
