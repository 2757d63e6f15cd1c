/*
 * A compile-time constant, so its value is inlined into the code that reads it.
 */
package gmscommon;

/**
 * Version of the billing logger's payloads.
 */
public final class BillingLoggerVersion {
    public static final int value = 1;
}
