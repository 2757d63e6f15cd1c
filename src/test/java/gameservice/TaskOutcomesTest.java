/*
 * Checks how task outcomes reach a Flutter method channel. call() registers a channel handler that
 * attaches a listener to a fresh task, settles the task, and decodes whatever reply comes back. A
 * reply envelope starts with 0 for success, followed by the value, or 1 for an error, followed by
 * code, message and details. The listener's kind selects which value is sent or which error code
 * is used. Handlers built on an activity or host act on that activity instead of replying.
 */
package gameservice;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.holder.DataHolder;
import channel.ChannelReply;
import data.AuthResult;
import data.TextResult;
import data.WrappedData;
import fluttermessaging.MethodChannel;
import fluttermessaging.StandardMethodCodec;
import games.ScoreEntry;
import host.ActivityHost;
import io.flutter.embedding.engine.EngineMessenger;
import tasks.Task;
import tasks.TaskCompletionSource;
import tracker.RequestTracker;

@RunWith(RobolectricTestRunner.class)
public class TaskOutcomesTest {
    /**
     * A channel call whose handler attaches to a task with its reply, then settles the task with
     * outcome (an Exception fails it). Gives each reply's envelope byte and values.
     */
    private static List<Object> call(Object outcome, BiConsumer<Task, ChannelReply> attach) {
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        EngineMessenger messenger = new EngineMessenger();
        // The reply list is read right after send returns, so the handler, the listener and the
        // reply must all run inline on this thread.
        new MethodChannel(messenger, "games", codec, 0).setMethodCallHandler((method, args, reply) -> {
            TaskCompletionSource source = new TaskCompletionSource();
            // The listener is attached before the task is settled, so it is called on completion
            // rather than on registration.
            attach.accept(source.getTask(), reply);
            if (outcome instanceof Exception) {
                source.setException((Exception) outcome);
            } else {
                source.setResult(outcome);
            }
        });
        List<Object> replies = new ArrayList<>();
        messenger.send("games", codec.encodeMethodCall("call", null), envelope -> {
            // The leading byte is the envelope flag; the loop then decodes every value left in the
            // buffer.
            replies.add((int) envelope.get());
            while (envelope.hasRemaining()) {
                replies.add(codec.readValue(envelope));
            }
        });
        return replies;
    }

    private static List<Object> success(int kind, Object result) {
        return call(result, (t, r) -> t.addOnSuccessListener(new TaskListenerAdapter(0, new ResponseHandler(kind, r))));
    }

    private static List<Object> failure(int kind, Exception error) {
        return call(error, (t, r) -> t.addOnFailureListener(new TaskResultHandler(r, kind)));
    }

    @Test
    public void failuresAndSignInStateReachChannel() {
        // Kind 0 on failure uses its own error code, takes the message from the exception, and
        // sends null details.
        assertEquals(asList(1, "FailedToIncrementAchievements", "off", null), failure(0, new Exception("off")));
        assertEquals(asList(1, "FailedToLoadLeaderboardScores", "gone", null), call(new Exception("gone"), (t, r) -> {
            CoroutineErrorHandler handler = new CoroutineErrorHandler(r, 2);
            t.addOnFailureListener(e -> handler.handleException(handler, e));
        }));
        for (Object outcome : asList(new AuthResult(true), new AuthResult(false), new Exception())) {
            boolean signedIn = outcome instanceof AuthResult && ((AuthResult) outcome).authenticated;
            // A completion listener always replies with success; the value is true only for an
            // authenticated AuthResult, so both a false result and an exception give false.
            assertEquals(asList(0, signedIn),
                    call(outcome, (t, r) -> t.addOnCompleteListener(new TaskResultHandler(r, 5))));
        }
    }

    @Test
    public void successesSendTheirValues() {
        // Kind 0 sends null whatever the task's result was.
        assertEquals(asList(0, null), success(0, "ignored"));
        assertEquals(asList(0, "player-1"), success(2, "player-1"));
        // Kind 4 unwraps the ScoreEntry inside WrappedData and sends its score as a Long.
        assertEquals(asList(0, 1234L), success(4, new WrappedData(new ScoreEntry(1234))));
        assertEquals(asList(0, "Ada"), success(6, new TextResult("Ada")));
        // A successful task whose WrappedData holds null still becomes an error reply with a fixed
        // message.
        assertEquals(asList(1, "FailedToGetScore", "Failed to get score", null), success(4, new WrappedData(null)));
    }

    @Test
    public void kindsWithOwnCodesOrMessages() {
        // An exception without a message is sent as an empty string, not null.
        assertEquals(asList(1, "FailedToGetAuthCode", "", null), failure(4, new Exception()));
        assertEquals(asList(1, "FailedToGetScore", "a", null), failure(7, new Exception("a")));
        assertEquals(asList(1, "FailedToGetScore", "b", null), failure(8, new Exception("b")));
        // Kinds 7 and 8 share one code, and kind 42 gives a different code.
        assertEquals(asList(1, "FailedToGetPlayerId", "c", null), failure(42, new Exception("c")));
        assertEquals(asList(1, "LeaderboardNotFound", "d", null), call(new Exception("d"),
                (t, r) -> t.addOnFailureListener(new TaskListenerAdapter(11, new ResponseHandler(5, r)))));
    }

    @Test
    public void intentsPendingSignInAndVolumeReachActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        for (int kind : new int[] {0, 1}) {
            Intent intent = new Intent("show" + kind);
            // Kinds 0 and 1 start the intent that is the task's result and reply with success and
            // a null value.
            assertEquals(asList(0, null), call(intent, (t, r) ->
                    t.addOnSuccessListener(new TaskListenerAdapter(0, new ActivityResultHandler(activity, r, kind)))));
            assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        }

        RequestTracker tracker = new RequestTracker();
        TaskCompletionSource again = new TaskCompletionSource();
        List<Object> replies = call(new AuthResult(true), (t, r) -> {
            // The tracker holds the pending channel reply; the handler below answers through it
            // rather than through r directly.
            tracker.pending = new DataHolder("PlayService", r, null, 0);
            TaskListenerAdapter listener = new TaskListenerAdapter(0, new ActivityResultHandler(tracker, activity));
            t.addOnSuccessListener(listener);
            again.getTask().addOnSuccessListener(listener);
        });
        // The same listener gets a second success. The first success already cleared the pending
        // request, so no second reply is sent.
        again.setResult(new AuthResult(true));
        assertEquals(asList(0, null), replies);
        assertNull(tracker.pending);

        ActivityHost host = new ActivityHost();
        host.activity = activity;
        int music = AudioManager.STREAM_MUSIC;
        // Kind 99 with a host sends no reply at all; it sets the stream type from the task's
        // result on the host's activity.
        assertEquals(asList(), call(music, (t, r) ->
                t.addOnSuccessListener(new TaskListenerAdapter(0, new ResponseHandler(99, host)))));
        assertEquals(music, activity.getVolumeControlStream());
    }
}
