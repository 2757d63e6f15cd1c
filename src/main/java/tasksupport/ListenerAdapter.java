/*
 * Serves as an OnCompleteListener. The target must be a PendingRequest, or onComplete throws
 * ClassCastException, and the kind argument is not kept.
 */
package tasksupport;

import games.PendingRequest;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Task listener of a role named by kind. Kind 24, the only one here, settles the pending request in
 * target with the task's result or exception.
 */
public final class ListenerAdapter implements OnCompleteListener {
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        TaskCompletionSource source = ((PendingRequest) target).source;
        if (task.isSuccessful()) {
            // The source completes only once, so a second onComplete for the same request throws
            // IllegalStateException.
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
    }
}
