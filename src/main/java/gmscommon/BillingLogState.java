package gmscommon;

/**
 * Billing logger state shared by every logger.
 */
public final class BillingLogState {
    /** Set once the first state message has been logged. */
    public static boolean initialized;
}
