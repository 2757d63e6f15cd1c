/*
 * Owns one Task and completes it through the task's package-private complete method. A second
 * setResult or setException throws IllegalStateException.
 */
package tasks;

/**
 * Completes its task once, with a result or an exception.
 */
public final class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
