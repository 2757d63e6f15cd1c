/*
 * Tests the games sign-in flow around GamesApiManager. A DataHolder listener on an auth task sets
 * the manager's state, installs a session that carries the run token, settles queued pending
 * requests, and starts a resolution intent only for interactive status failures. The last two
 * tests cover a service call answered through a TaskCompletionSource and client creation that
 * prefers the host's current activity. Each test gets a fresh manager and config from the instance
 * fields.
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import app.holder.DataHolder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesService;
import gamesremote.GamesClientImpl;
import gamesremote.RequestOptions;
import gamesremote.RequestParams;
import host.ActivityHost;
import mediation.ApplicationConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.Task;
import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GamesConfig config = new GamesConfig();
    private final GamesApiManager manager = new GamesApiManager(config);

    /**
     * Returns the result right away, so the listener must settle source before
     * addOnCompleteListener returns; these tests only pass tasks that are already complete.
     */
    private Object signIn(Object extra, Task task) {
        TaskCompletionSource source = new TaskCompletionSource();
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new DataHolder(manager, source, new AuthRequest(3, extra), 21));
        return source.getTask().getResult();
    }

    /**
     * Builds an already-completed task whose AuthResult carries a status code, an optional
     * resolution and a token.
     */
    private static Task done(int status, PendingIntent resolution, String token) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(new AuthResult(new Status(status, resolution), token));
        return source.getTask();
    }

    @Test
    public void signInInstallsSessionAndSettlesPendingRequests() {
        PendingRequest pending = new PendingRequest(new GamesClient(app, config), new TaskCompletionSource());
        manager.pendingRequests.add(pending);
        // Status 0 together with a token counts as success and returns true.
        assertEquals(true, signIn(null, done(0, null, "run-token")));
        GamesSession session = manager.session.get();
        assertEquals(AuthState.AUTHENTICATED, manager.state.get());
        assertSame(config, session.config);
        assertEquals("run-token", session.request.get("gameRunToken"));
        // The queued request's client gets the new session, its source is completed with that
        // session, and the queue is emptied.
        assertSame(session, pending.owner.client.session);
        assertSame(session, pending.source.getTask().getResult());
        assertEquals(0, manager.pendingRequests.size());
    }

    @Test
    public void unsuccessfulSignInsFinishAuthentication() {
        PendingIntent resolution = PendingIntent.getActivity(app, 0,
                new Intent("resolve").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        TaskCompletionSource failed = new TaskCompletionSource();
        failed.setException(new Exception("offline"));
        Task status = done(4, resolution, null);
        // A failed task, a non-zero status, and status 0 without a token each return false and
        // reset state, even though state is set back to AUTHENTICATED before each one.
        for (Task task : new Task[] {failed.getTask(), status, done(0, null, null)}) {
            manager.state.set(AuthState.AUTHENTICATED);
            assertEquals(false, signIn("interactive", task));
            assertEquals(AuthState.UNAUTHENTICATED, manager.state.get());
        }
        // Only the status failure sent its resolution, and only when interactive.
        assertEquals("resolve", shadowOf(app).getNextStartedActivity().getAction());
        // The same status failure without the interactive extra starts nothing.
        assertEquals(false, signIn(null, status));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serviceCallIsAnsweredThroughCallbacks() {
        TaskCompletionSource source = new TaskCompletionSource();
        new DataHolder(null, new RequestParams("board"), new RequestOptions(2), 22)
                .accept(new GamesClientImpl(new GamesService()), source);
        // The reply combines the params name and the options value.
        assertEquals("board:2", source.getTask().getResult());
    }

    @Test
    public void gamesClientPrefersLiveActivity() {
        ActivityHost host = new ActivityHost();
        DataHolder holder = new DataHolder(null, host, new ApplicationConfig(app, config), 23);
        // With no activity on the host, the client falls back to the application and config.
        GamesClient fromApp = holder.createGamesClient();
        assertNull(fromApp.activity);
        assertSame(app, fromApp.application);
        assertSame(config, fromApp.config);
        host.activity = Robolectric.buildActivity(Activity.class).get();
        // The host is read on every call rather than cached, so a later activity is picked up.
        assertSame(host.activity, holder.createGamesClient().activity);
    }
}
