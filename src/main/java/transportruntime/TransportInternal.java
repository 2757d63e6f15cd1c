package transportruntime;

/**
 * The runtime that transports hand their events to.
 */
public interface TransportInternal {
}
