/*
 * A read-only view of an outcome. Task implements it, and Task's getResult throws when the task
 * failed.
 */
package tasks;

/**
 * The outcome of a task as a CompleteListener sees it.
 */
public interface PendingTask {
    boolean isSuccessful();

    Object getResult();
}
