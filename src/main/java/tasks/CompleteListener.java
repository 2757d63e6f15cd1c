/*
 * Called with the finished task, which may have either succeeded or failed.
 */
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
