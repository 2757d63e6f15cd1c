package taskexecutor;

/**
 * Marks a holder of task executors.
 */
public interface TaskExecutor {
}
