package metrics;

/**
 * The client's metrics, encoded as one value.
 */
public final class ClientMetrics {
}
