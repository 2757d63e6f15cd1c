/*
 * Posts each command to the Handler in the holder's second slot, so it queues behind messages
 * already there. The kind argument is not stored.
 */
package taskexecutor;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.holder.DataHolder;

/**
 * Kind 0 (the only kind) runs work on the main-thread Handler in a kind-9 holder's second slot.
 */
public final class MainThreadExecutor implements Executor {
    private final DataHolder holder;

    public MainThreadExecutor(int kind, DataHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.second).post(command);
    }
}
