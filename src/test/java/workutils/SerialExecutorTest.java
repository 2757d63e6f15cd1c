/*
 * Checks that a DataHolder built on a four-thread pool runs its tasks one at a time, in submission
 * order, on that pool's threads.
 */
package workutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.holder.DataHolder;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {
    @Test
    public void executeRunsTasksOneAtATimeInOrderOnTheService() throws Exception {
        // Every pool thread is named "s", so the name in each record proves the task ran on the
        // pool.
        DataHolder holder = new DataHolder(Executors.newFixedThreadPool(4, r -> new Thread(r, "s")));
        StringBuilder runs = new StringBuilder();
        AtomicInteger running = new AtomicInteger();
        for (int i = 0; i < 9; i++) {
            int n = i;
            holder.execute(() -> {
                running.incrementAndGet();
                Thread.yield();
                // Each record is index, thread name and running count, e.g. "3s1"; a count of 2
                // would mean tasks overlapped.
                runs.append(n).append(Thread.currentThread().getName()).append(running.getAndDecrement());
            });
        }
        CountDownLatch done = new CountDownLatch(1);
        // Queued last, so once it runs all nine earlier tasks have finished.
        holder.execute(done::countDown);
        assertTrue(done.await(9, TimeUnit.SECONDS));
        assertEquals("0s11s12s13s14s15s16s17s18s1", runs.toString());
    }
}
