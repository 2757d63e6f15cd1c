/*
 * Keeps the outcome under the object's lock and holds pending listeners as runnables. Every add
 * method wraps its listener in a runnable and passes it to listen, which queues it while the task
 * is pending and runs it at once after completion. complete copies and clears the queue, then runs
 * the runnables in the order they were added. They run outside the lock on the completing or
 * adding thread, except for the executor variant, which hands the call to its executor.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception, and then tells its listeners; a
 * listener added after completion is told at once.
 */
public class Task implements PendingTask {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    final void complete(Object value, Exception error) {
        List<Runnable> waiting;
        synchronized (this) {
            // A second completion throws, so a TaskCompletionSource can set a result or an
            // exception only once.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            // Copying the list and running outside the lock lets a listener add further listeners;
            // those see complete set and run at once.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    private Task listen(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // Returns false while the task is pending as well as after a failure.
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // Only a failure throws; a pending task returns null here.
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return listen(() -> executor.execute(() -> listener.onComplete(this)));
    }

    public Task addOnCompleteListener(CompleteListener listener) {
        return listen(() -> listener.onComplete(this));
    }

    public Task addOnSuccessListener(SuccessListener listener) {
        return listen(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public Task addOnFailureListener(FailureListener listener) {
        return listen(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
