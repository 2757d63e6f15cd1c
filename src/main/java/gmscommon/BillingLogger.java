package gmscommon;

/**
 * Marks a logger of billing events.
 */
public interface BillingLogger {
}
