package handlers;

import context.ExecutionContext;

/**
 * Told of an exception a coroutine did not catch.
 */
public interface ExceptionHandler {
    void handleException(ExecutionContext context, Throwable exception);
}
