/*
 * Wraps each command so that the next queued one is submitted when it finishes. active is non-null
 * while a command is running, so only the first of a burst is submitted directly.
 */
package workutils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs its tasks on the service one at a time, in the order given.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final ExecutorService service;
    private Runnable active;

    public SerialExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // This sits in finally, so a command that throws still lets the queue advance.
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            service.execute(active);
        }
    }
}
