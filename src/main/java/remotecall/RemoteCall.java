/*
 * Has a single method, so any two-argument lambda over client and source implements it.
 */
package remotecall;

/**
 * A call made on a remote service client, completing the given source.
 */
public interface RemoteCall {
    void accept(Object client, Object source);
}
