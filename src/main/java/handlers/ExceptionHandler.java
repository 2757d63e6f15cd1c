/*
 * Lookups need this exact KEY object, because a plain Object compares by identity.
 */
package handlers;

import context.ExecutionContext;

/**
 * Told of an exception a coroutine did not catch.
 */
public interface ExceptionHandler {
    /** The key an exception handler is found by in an execution context. */
    Object KEY = new Object();

    void handleException(ExecutionContext context, Throwable exception);
}
